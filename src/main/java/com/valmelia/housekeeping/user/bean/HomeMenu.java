/*
 * Serializable menu node with a name, id, parent pid, image, icon and other picture URLs, an int
 * showType and a list of child HomeMenu nodes, so menus form a tree.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;
import java.util.List;

public class HomeMenu implements Serializable {
    private String name;
    private int id;
    /**
     * Null for a node with no children; because the children are HomeMenu too, serializing a node
     * writes its whole subtree.
     */
    private List<HomeMenu> childTypes;
    private String imgUrl;
    private String defaultImg;
    private int showType;
    private String iconUrl;
    private int pid;
    private String arriveImg;

    public String getName() {
        return name;
    }

    /**
     * name and id are the only settable fields, so a node can also be built in code with just
     * these two set.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<HomeMenu> getChildTypes() {
        return childTypes;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDefaultImg() {
        return defaultImg;
    }

    public int getShowType() {
        return showType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getPid() {
        return pid;
    }

    public String getArriveImg() {
        return arriveImg;
    }
}
