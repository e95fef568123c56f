/*
 * Classifies the device by reading /proc/cpuinfo and checking the first "CPU part" line against a
 * fixed set of part identifiers, returning "mix" on a match and "f32" otherwise. A missing file, a
 * line without a value, no matching line and an I/O error all fall back to "f32", so callers
 * always get one of those two strings.
 */
package com.huawei.hms.mlsdk.translate.engine;

import com.huawei.hms.ml.common.utils.SmartLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public class CpuFeatureDetector {
    /**
     * Compared by exact string equality with the trimmed value after the colon, so letter case and
     * the "0x" prefix must match what cpuinfo prints.
     */
    public static Set<String> knownCpuParts = new HashSet<>();

    static {
        knownCpuParts.add("0xd05");
        knownCpuParts.add("0xd0a");
        knownCpuParts.add("0xd40");
        knownCpuParts.add("0xd41");
    }

    public static String getPhoneType() {
        File file = new File("/proc/cpuinfo");
        if (!file.exists()) {
            return "f32";
        }

        BufferedReader br = null;
        InputStream is = null;
        InputStreamReader isr = null;

        try {
            is = new FileInputStream(file);
            isr = new InputStreamReader(is, StandardCharsets.UTF_8);
            br = new BufferedReader(isr);

            String line;
            String[] part;
            while (true) {
                if ((line = br.readLine()) == null) {
                    break;
                }

                // Only the first line containing "CPU part" decides the result, and later lines
                // are not read. For example "CPU part\t: 0xd05" splits into "CPU part\t" and "
                // 0xd05"; part[1] trims to "0xd05", which is in the set, giving "mix".
                if (line.contains("CPU part")) {
                    part = line.trim().split(":");
                    // A line without a colon yields a single element and counts as unknown
                    // hardware.
                    if (part.length < 2) {
                        return "f32";
                    }

                    String v = part[1].trim();
                    boolean flag = knownCpuParts.contains(v);
                    return flag ? "mix" : "f32";
                }
            }
            // Reached when no line mentions "CPU part".
            return "f32";
        } catch (IOException ioe) {
            SmartLog.e("MLLocalModelManager", "getPhoneType get stream failed: " + ioe.getMessage());
            return "f32";
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + e.getMessage());
                }
            }

            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + e.getMessage());
                }
            }

            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + e.getMessage());
                }
            }
        }
    }
}
