package com.zalvenex.sdk.data;

/**
 * Holds the user of the last login or auto access.
 */
public class UsersData {

    private static UsersData instance;

    private Users users;

    private UsersData() {
    }

    public static UsersData getInstance() {
        if (instance == null) {
            instance = new UsersData();
        }
        return instance;
    }

    public Users getUsers() {
        return users;
    }

    public void setUsers(Users users) {
        this.users = users;
    }
}
