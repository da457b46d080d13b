package com.torsaro.weibao.lib_network.bull.inner;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsaro.weibao.lib_network.bull.response.IntelligentMaintAdviseFaultDTO;

import java.util.List;

/**
 * Room type converters of MaintenanceOrder: its fault list and its remark picture paths are stored
 * in the MaintOrder table as JSON text. null converts to null both ways.
 */
public class MaintenanceOrderConverts {

    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String intelligentMaintAdviseFaultDTOToString(List<IntelligentMaintAdviseFaultDTO> list) {
        return list == null ? null : GSON.toJson(list);
    }

    @TypeConverter
    public static List<IntelligentMaintAdviseFaultDTO> stringToIntelligentMaintAdviseFaultDTO(String value) {
        if (value == null) {
            return null;
        }
        return GSON.fromJson(value, new TypeToken<List<IntelligentMaintAdviseFaultDTO>>() {
        }.getType());
    }

    @TypeConverter
    public static String listToString(List<String> list) {
        return list == null ? null : GSON.toJson(list);
    }

    @TypeConverter
    public static List<String> stringToList(String value) {
        if (value == null) {
            return null;
        }
        return GSON.fromJson(value, new TypeToken<List<String>>() {
        }.getType());
    }
}
