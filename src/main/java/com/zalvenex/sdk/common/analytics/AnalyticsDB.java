/*
 * Stores analytics events whose upload failed in a key-value store so they can be resent later.
 * init must run first, because every instance method uses the static store it creates.
 */
package com.zalvenex.sdk.common.analytics;

import android.content.Context;

import com.util.data.KVDataBase;

import java.util.List;
import java.util.UUID;

public class AnalyticsDB {
    private static AnalyticsDB instance;

    private static final String DATA_BASE_NAME = "analytics_db_name";
    private static KVDataBase db;

    private AnalyticsDB() {
    }

    /**
     * 初始化数据库
     */
    public static void init(Context context) {
        if (null == db) {
            db = new KVDataBase(context.getApplicationContext(), DATA_BASE_NAME);
        }
    }

    public static AnalyticsDB getInstance() {
        if (null == instance) {
            instance = new AnalyticsDB();
        }

        return instance;
    }

    public void add(String analyticsData) {
        // The key joins the current millisecond and a random UUID, so two events saved in the same
        // millisecond still get distinct keys.
        db.set("local_" + System.currentTimeMillis() + "_" + UUID.randomUUID(), analyticsData);
    }

    public List<String> getDBData() {

        return db.list();
    }
    public void clearDB(){
        db.clear();
    }
}
