/*
 * Wraps one private SharedPreferences file per name; each write is committed synchronously before
 * the method returns.
 */
package com.util.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * A named key-value store kept on the device.
 */
public class KVDataBase {

    private SharedPreferences sp;

    public KVDataBase(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean set(String key, String value) {
        // Returns commit's result, so false means the value was not written.
        return sp.edit().putString(key, value).commit();
    }

    public void remove(String key) {
        sp.edit().remove(key).commit();
    }

    /**
     * Copies every stored value, in no set order; a value under this name that is not a String
     * makes the cast throw.
     */
    public List<String> list() {
        List<String> values = new ArrayList<>();
        for (Object value : sp.getAll().values()) {
            values.add((String) value);
        }
        return values;
    }

    public void clear() {
        sp.edit().clear().commit();
    }
}
