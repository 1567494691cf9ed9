package com.valmelia.housekeeping.user.bean;

/**
 * Holds an account name and an account string, both read-only through getters.
 */
public class WithdrawAccount {
    private String accountName;
    private String account;

    public String getAccountName() {
        return accountName;
    }

    public String getAccount() {
        return account;
    }
}
