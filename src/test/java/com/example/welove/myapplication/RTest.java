/*
 * Checks that every constant in R's nested classes equals, by name, the hex value aapt wrote into
 * its R.java, comparing the two as maps.
 */
package com.example.welove.myapplication;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdIsTheOneAaptGives() throws Exception {
        Map<String, Integer> aapt = new TreeMap<>();
        // Matches only lines like "int name=0x7f010001;", with no spaces around the equals sign.
        Matcher m = Pattern.compile("int (\\w+)=0x(\\w+);").matcher(Files.readString(Path.of("target/aapt/R.java")));
        while (m.find()) {
            // parseUnsignedInt accepts values of 0x80000000 and above, which parseInt would
            // reject.
            aapt.put(m.group(1), Integer.parseUnsignedInt(m.group(2), 16));
        }
        Map<String, Integer> ours = new TreeMap<>();
        for (Class<?> c : R.class.getClasses()) {
            for (Field f : c.getFields()) {
                // A null target reads the static field.
                ours.put(f.getName(), f.getInt(null));
            }
        }
        // Fails on any missing or extra name as well as on a differing value.
        assertEquals(aapt, ours);
    }
}
