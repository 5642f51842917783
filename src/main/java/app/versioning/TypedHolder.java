/*
 * Wraps one value whose kind is chosen by an int type code, and most methods cast that value to
 * the kind they need. A holder must therefore be built with the matching value: getSet needs a
 * Set, getFloatValue a HashMap, openConnection2 a URL (type 12), removeDrawable the overlay from
 * the View constructor (type 7), and c a handler set through b. The cursor method reads two-column
 * rows into a string map.
 */
package app.versioning;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewOverlay;

import com.google.android.material.internal.k_2;

import i2.n3_2;
import i2.p3_2;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import l7.i_2;

import n2.h_2;

import app.util2.CollectionUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TypedHolder implements p3_2, n2.a_2, k_2, s3.b_2, t3.b_2, s3.a_2
{
    public static volatile TypedHolder instance;
    public int type;
    public Object value;


    // The type decides which kind of object this holder wraps.
    public TypedHolder(int type) {
        // Codes 1, 2 and 14 get an ArrayDeque, a HashMap and an i_2 instance; any other code gets
        // a HashSet.
        this.type = type;
        switch (type) {
            case 1:
                this.value = new ArrayDeque();
                break;
            case 2:
                this.value = new HashMap();
                break;
            case 14:
                this.value = new i_2(k7.d_2.h, 5, 5L, TimeUnit.MINUTES);
                break;
            default:
                this.value = new HashSet();
                break;
        }
    }

    public TypedHolder(i_2 scheduledExecutorService) {
        this.type = 14;
        this.value = scheduledExecutorService;
    }


    @Override
    public Object a() {
        n3_2 store = (n3_2) this.value;
        Cursor cursor = store.a.query(store.b, n3_2.h, null, null, null);
        // A null cursor and zero rows both give an immutable empty map.
        if (cursor == null) {
            return Collections.emptyMap();
        }
        try {
            int count = cursor.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            Map<String, String> map;
            // Up to 256 rows use a compact ArrayMap. Larger results use a HashMap sized to the row
            // count with load factor 1.0, so filling it causes no rehash.
            if (count <= 256) {
                map = new androidx.collection.ArrayMap<>(count);
            } else {
                map = new HashMap<>(count, 1.0F);
            }
            while (cursor.moveToNext()) {
                // Column 0 is the key and column 1 the value; a repeated key keeps the last row's
                // value.
                map.put(cursor.getString(0), cursor.getString(1));
            }
            return map;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void b(t3.a_2 handler) {
        // Replacing the value makes later c calls send events to this handler.
        this.value = handler;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    public c4.d_2 parseSettings(JSONObject json) throws JSONException {
        int settingsJsonVersion = json.getInt("settings_version");
        // Settings version 3 is parsed by CollectionUtils and any other version by f3.e_2; a
        // missing settings_version throws JSONException.
        return (settingsJsonVersion != 3 ? new f3.e_2() : new CollectionUtils()).parseSettings((app.util.TreeUtils) this.value, json);
    }

    @Override
    public String toString() {
        if (this.type == 12) {
            return ((URL) this.value).toString();
        }
        return super.toString();
    }

    public TypedHolder(int i, long j, TimeUnit timeUnit) {
        this(new i_2(k7.d_2.h, i, j, timeUnit));
    }

    public TypedHolder(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    public TypedHolder(Field field) {
        this.type = 13;
        this.value = field;
    }


/**
 * Only the type is set; the value stays null.
 */
public TypedHolder(int i, android.support.v4.media.a_2 marker) {
    this.type = i;

}




/**
 * Builds an object with "name" and a "parameters" object holding one entry per bundle key, e.g.
 * "open" with a=1 gives name "open" and parameters {"a":1}.
 */
public static String eventToJson(String name, Bundle bundle) throws JSONException {
    JSONObject event = new JSONObject();
    JSONObject parameters = new JSONObject();
    for (String key : bundle.keySet()) {
        parameters.put(key, bundle.get(key));
    }
    event.put("name", name);
    event.put("parameters", parameters);
    return event.toString();
}


    public TypedHolder(View ov) {
        type = 7;
        value = ov.getOverlay();
    }


    @Override
    public void c(String name, Bundle bundle) {
        t3.a_2 handler = (t3.a_2) this.value;
        // A null handler drops the event, and so does a JSONException; otherwise the JSON is sent
        // with the "$A$:" prefix.
        if (handler != null) {
            try {
                String json = eventToJson(name, bundle);
                handler.a("$A$:" + json);
            } catch (JSONException unused) {
            }
        }
    }

    @Override
    public Object d(h_2 task) {
        ArrayList arrayList = new ArrayList();
        // Copies the collection into a new list, so later changes to the held collection do not
        // reach what is passed on.
        arrayList.addAll((Collection) this.value);
        return n2.k_2.d(arrayList);
    }

  /**
   * Looks up value[key][name][i]. A missing key, name or array, or an index past the end, gives
   * NaN; e.g. an array {1f, 2f} gives 2f for i = 1 and NaN for i = 2.
   */
  public float getFloatValue(Object key, String name, int i) {
        if (!((HashMap) this.value).containsKey(key)) {
            return Float.NaN;
        }
        HashMap hashMap = (HashMap) ((HashMap) this.value).get(key);
        if (hashMap == null || !hashMap.containsKey(name)) {
            return Float.NaN;
        }
        float[] values = (float[]) hashMap.get(name);
        if (values == null) {
            return Float.NaN;
        }
        if (values.length > i) {
            return values[i];
        }
        return Float.NaN;
    }


    @Override
    public void f(String name, Bundle bundle) {
        ((n3.a_2) this.value).e("clx", name, bundle);
    }

    public Set getSet() {
        Set set = (Set) this.value;
        // The lock covers only the wrapping; the returned unmodifiable view still reflects later
        // changes to the set.
        synchronized (set) {
            return Collections.unmodifiableSet(set);
        }
    }

    public URLConnection openConnection2() throws IOException {
        return ((URL) this.value).openConnection();
    }



    public void removeDrawable(Drawable drawable) {
        ((ViewOverlay) this.value).remove(drawable);
    }
}
