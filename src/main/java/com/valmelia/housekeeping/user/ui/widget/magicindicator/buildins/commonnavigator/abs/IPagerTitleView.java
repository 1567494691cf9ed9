/*
 * Implemented by title views that restyle themselves from a selection fraction.
 */
package com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    /**
     * @param selectedFraction 1 为选中，0 为未选中，翻页时在两者之间
     */
    void onSelectedFraction(float selectedFraction);
}
