package ru.aldera.hivetaxidriverapp.meter;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

import ru.aldera.hivetaxidriverapp.App;

/**
 * Keeps the running taximeters and persists them in shared preferences.
 */
public final class TaximeterRegistry {
    private static TaximeterRegistry instance = null;
    /**
     * Insertion-ordered map from id to meter.
     */
    private LinkedHashMap<String, Taximeter2> taximeters = new LinkedHashMap<>();

    public TaximeterRegistry() {
        new RegistryLoadThread(this).start();
    }

    public static TaximeterRegistry getInstance() {
        // Lazy creation; the first call also starts the background load.
        if (instance == null) {
            instance = new TaximeterRegistry();
        }
        return instance;
    }

    public final synchronized Taximeter2 register(String id, TariffBase tariffBase) {
        Taximeter2 taximeter;
        // An id that is already registered returns null, leaving the existing meter and its stored
        // data untouched.
        if (taximeters.containsKey(id)) {
            taximeter = null;
        } else {
            taximeter = tariffBase.toState();
            taximeter.setName(id);
            taximeters.put(id, taximeter);

            SharedPreferences sharedPrefs = App.instance.getSharedPreferences("TaximeterList", Context.MODE_PRIVATE);
            // The set returned by getStringSet must not be modified, so a copy is edited and
            // written back.
            Set<String> taximeterIds = new HashSet<>(sharedPrefs.getStringSet("taximeterIds", new HashSet<String>()));
            taximeterIds.add(id);

            TaximeterRecord taximeterRecord = new TaximeterRecord(tariffBase);

            // apply writes asynchronously, and the in-memory map is already updated before it
            // runs.
            sharedPrefs
                    .edit()
                    .putStringSet("taximeterIds", taximeterIds)
                    .putString("I" + id, new Gson().toJson(taximeterRecord))
                    .apply();
        }
        return taximeter;
    }

    public final synchronized Taximeter2 get(String name) {
        return taximeters.get(name);
    }

    public final synchronized void unregister(String name) {
        if (taximeters.containsKey(name)) {
            taximeters.remove(name);

            SharedPreferences sharedPreferences = App.instance.getSharedPreferences("TaximeterList", Context.MODE_PRIVATE);
            Set<String> taximeterIds = new HashSet<>(sharedPreferences.getStringSet("taximeterIds", new HashSet<String>()));
            taximeterIds.remove(name);

            SharedPreferences.Editor edit = sharedPreferences.edit()
                    .putStringSet("taximeterIds", taximeterIds)
                    .remove("I" + name);

            // Removes every parameter key under "A"+name, including the start, spoint and fare
            // entries, except keys of other meters whose ids begin with this name.
            String pfx = "A" + name;
            for (String key : sharedPreferences.getAll().keySet()) {
                if (key.startsWith(pfx) && !ownedByLongerId(key, name, taximeterIds)) {
                    edit.remove(key);
                }
            }
            edit.apply();
        }
    }

    /**
     * Removing meter 7 while meter 75 exists keeps key A75start, since it also starts with A75,
     * and removes A7start.
     */
    private static boolean ownedByLongerId(String key, String name, Set<String> ids) {
        for (String other : ids) {
            if (other.length() > name.length() && other.startsWith(name) && key.startsWith("A" + other)) {
                return true;
            }
        }
        return false;
    }

    private synchronized void put(Taximeter2 taximeter) {
        // Keyed by getName, which loadAll sets to the id just before.
        taximeters.put(taximeter.getName(), taximeter);
    }

    public final synchronized void saveParam(String name, String key, String value) {
        // apply writes asynchronously, and a repeated key overwrites the earlier value.
        App.instance.getSharedPreferences("TaximeterList", Context.MODE_PRIVATE).edit().putString("A" + name + key, value).apply();
    }

    /**
     * Taximeterレコードから復元
     */
    final synchronized void loadAll() {
        SharedPreferences sharedPreferences = App.instance.getSharedPreferences("TaximeterList", Context.MODE_PRIVATE);
        Set<String> taximeterIds = sharedPreferences.getStringSet("taximeterIds", new HashSet<String>());

        // Nothing stored means nothing to rebuild.
        if (taximeterIds.size() == 0) {
            return;
        }

        for (String taximeterId : taximeterIds) {
            String stringFromId = sharedPreferences.getString("I" + taximeterId, null);
            if (stringFromId != null) {
                TaximeterRecord record = TaximeterRecord.fromJson2(stringFromId);
                String tarifKind = record.tariffType;
                String jsonValue = record.tariffJson;
                TariffBase classicTariff = null;
                // Only classic tariffs are rebuilt; records of other types are skipped and stay in
                // preferences.
                if (tarifKind.equals("classic")) {
                    classicTariff = new Gson().fromJson(jsonValue, TariffClassic.class).normalize();
                }
                if (classicTariff != null) {
                    Taximeter2 taximeter = classicTariff.toState();
                    taximeter.setName(taximeterId);

                    String pfx = "A" + taximeterId;
                    // Parameters are restored before resume because resume needs startTime and the
                    // pending markers and fares. Keys of a meter whose id extends this one arrive
                    // with extra leading characters and match none of restoreParam's prefixes.
                    for (String key : sharedPreferences.getAll().keySet()) {
                        if (key.startsWith(pfx)) {
                            taximeter.restoreParam(key.substring(pfx.length()), sharedPreferences.getString(key, null));
                        }
                    }
                    taximeter.resume(App.bus);
                    // Added to the map only after resume, so get returns null until the meter is
                    // rebuilt.
                    put(taximeter);
                }
            }
        }
    }
}
