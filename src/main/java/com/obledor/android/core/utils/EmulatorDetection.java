/*
 * Decides whether the app is running on an emulator by combining several independent heuristics:
 * values in the Build constants, system properties read through reflection, the contents of
 * /proc/cpuinfo, two known qemu paths, an eth0 network interface and the build type. Each check
 * appends a "name = value" fragment to the shared static report, so the text keeps growing across
 * calls and across instances, and nothing in this class clears it. isEmulator stops at the first
 * check that returns true, so the later checks never run and never write to the report.
 * isEmulatorWithReport runs every check and wraps the combined flag and the report in a
 * Serializable result.
 */
package com.obledor.android.core.utils;

import android.content.Context;
import android.os.Build;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class EmulatorDetection {

    /**
     * Shared by all instances and by the static checks. Fragments are concatenated in the order
     * the checks run, mostly separated by "| ". The first fragment of checkBuildProps has no
     * separator, so it runs straight on from any text already there.
     */
    public static String report = "";
    /**
     * Taken from the application singleton when the object is built, so the singleton must already
     * exist by then. Used only by the instance checks that read system properties.
     */
    public final Context context = CoreApplicationClass.getInstance().getContext();

    /**
     * Loads the hidden android.os.SystemProperties class through the context's class loader and
     * calls its static get(String). Any failure, such as the class or method not being found, is
     * logged and gives "". Callers that compare the result with "goldfish", "1" and so on
     * therefore see no match.
     */
    public static String getSystemProperty(Context context, String propName) {
        String propValue = "";
        try {
            ClassLoader cl = context.getClassLoader();
            @SuppressWarnings("rawtypes")
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");
            //Parameters Types
            @SuppressWarnings("rawtypes")
            Class[] paramTypes = new Class[1];
            paramTypes[0] = String.class;
            Method get = SystemProperties.getMethod("get", paramTypes);
            //Parameters
            Object[] params = new Object[1];
            params[0] = propName;
            // get is static, so Method.invoke ignores the receiver; passing the Class object here
            // only fills that argument.
            propValue = (String) get.invoke(SystemProperties, params);
        } catch (Exception exc) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), exc.getMessage(), exc);
        }

        return propValue;
    }

    /**
     * Walks every network interface and returns true on the first one named exactly "eth0". A
     * SocketException is logged and counts as false.
     */
    public static boolean hasEth0Interface() {
        boolean result = false;
        try {
            Enumeration<NetworkInterface> intfs = NetworkInterface.getNetworkInterfaces();
            while (intfs.hasMoreElements()) {
                NetworkInterface intf = intfs.nextElement();
                if (intf.getName().equals("eth0")) {
                    result = true;
                    // The fragment is written before the early return so the report records the
                    // hit. The line after the loop covers both the not-found case and the failure
                    // case.
                    report = report + "| interface eth0 = " + result;
                    return result;
                }
            }
        } catch (SocketException ex) {
            LogUtils.e("EmulatorDetection", ex.toString());
        }
        report = report + "| interface eth0 = " + result;
        return result;
    }

    /**
     * Scans /proc/cpuinfo line by line for "Goldfish". The match is case-sensitive, so only that
     * capitalised form counts. Any exception, for example an unreadable file, is logged and gives
     * false.
     */
    public static boolean hasGoldfishInCpuInfo() {
        boolean result = false;
        try {
            BufferedReader br = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line;
            while ((line = br.readLine()) != null) {
                if (line.contains("Goldfish")) {
                    result = true;
                    report = report + "| /proc/cpuinfo file contains Goldfish = " + result;
                    return result;
                }
            }
        } catch (Exception ex) {
            LogUtils.e("EmulatorDetection", ex.toString());
        }
        report = report + "| /proc/cpuinfo file contains Goldfish = " + result;
        return result;
    }

    public static boolean hasQemuFiles() {
        boolean result = false;
        // The paths are checked in this order. The first one that exists is named in the report,
        // and the remaining one is not checked.
        String[] qemuFiles = {"/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace"};
        for (String qemuFile : qemuFiles) {
            File file = new File(qemuFile);
            if (file.exists()) {
                result = true;
                report = report + "| Qemu File " + qemuFile + " was found = " + result;
                return result;
            }
        }
        report = report + "| Qemu File was found = " + result;
        return result;
    }

    /**
     * Runs 17 tests against the Build constants, and no test skips another, so the report always
     * gets one fragment per test. Any single hit makes the result true. The tests overlap: a MODEL
     * of "google_sdk" fires both the "google_sdk" and the "sdk" test. "Android SDK built for x86"
     * fires only its own test, because contains is case-sensitive and "SDK" is not "sdk".
     */
    public final boolean checkBuildProps() {
        boolean result = false;

        // Flag gets TRUE if anyone from checkList found in corresponding build.prop field

        if (Build.FINGERPRINT.startsWith("generic")) {
            result = true;
            report = report + "Build.FINGERPRINT starts with generic = " + result;
        } else {
            report = report + "Build.FINGERPRINT starts with generic = " + result;
        }
        if (Build.FINGERPRINT.startsWith("unknown")) {
            result = true;
            report = report + "| Build.FINGERPRINT starts with unknown = " + result;
        } else {
            report = report + "| Build.FINGERPRINT starts with unknown = false";
        }
        if (Build.MODEL.contains("google_sdk")) {
            result = true;
            report = report + "| Build.MODEL contains google_sdk = " + result;
        } else {
            report = report + "| Build.MODEL contains google_sdk = false";
        }
        if (Build.MODEL.contains("sdk")) {
            result = true;
            report = report + "| Build.MODEL contains sdk = " + result;
        } else {
            report = report + "| Build.MODEL contains sdk = false";
        }
        if (Build.MODEL.contains("Emulator")) {
            result = true;
            report = report + "| Build.MODEL contains Emulator = " + result;
        } else {
            report = report + "| Build.MODEL contains Emulator = false";
        }
        if (Build.MODEL.contains("Android SDK built for x86")) {
            result = true;
            report = report + "| Build.MODEL contains Android SDK built for x86 = " + result;
        } else {
            report = report + "| Build.MODEL contains Android SDK built for x86 = false";
        }
        if (Build.MANUFACTURER.contains("Genymotion")) {
            result = true;
            report = report + "| Build.MANUFACTURER contains Genymotion = " + result;
        } else {
            report = report + "| Build.MANUFACTURER contains Genymotion = false";
        }
        if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
            result = true;
            report = report + "| Build.BRAND and Build.DEVICE starts with generic = " + result;
        } else {
            report = report + "| Build.BRAND and Build.DEVICE starts with generic = false";
        }
        if (Build.PRODUCT.contains("google_sdk")) {
            result = true;
            report = report + "| Build.PRODUCT contains google_sdk = " + result;
        } else {
            report = report + "| Build.PRODUCT contains google_sdk = false";
        }

        if (Build.PRODUCT.contains("sdk")) {
            result = true;
            report = report + "| Build.PRODUCT contains sdk = " + result;
        } else {
            report = report + "| Build.PRODUCT contains sdk = false";
        }
        if (Build.HARDWARE.contains("goldfish")) {
            result = true;
            report = report + "| Build.HARDWARE contains goldfish = " + result;
        } else {
            report = report + "| Build.HARDWARE contains goldfish = false";
        }
        if (Build.HARDWARE.contains("ranchu")) {
            result = true;
            report = report + "| Build.HARDWARE contains ranchu = " + result;
        } else {
            report = report + "| Build.HARDWARE contains ranchu = false";
        }
        if (Build.BOARD.contains("unknown")) {
            result = true;
            report = report + "| Build.BOARD contains unknown = " + result;
        } else {
            report = report + "| Build.BOARD contains unknown = false";
        }
        if (Build.ID.contains("FRF91")) {
            result = true;
            report = report + "| Build.ID contains FRF91 = " + result;
        } else {
            report = report + "| Build.ID contains FRF91 = false";
        }
        if (Build.MANUFACTURER.contains("unknown")) {
            result = true;
            report = report + "| Build.MANUFACTURER contains unknown = " + result;
        } else {
            report = report + "| Build.MANUFACTURER contains unknown = false";
        }
        if (Build.SERIAL == null) {
            result = true;
            report = report + "| Build.SERIAL is null = " + result;
        } else {
            report = report + "| Build.SERIAL is null = false";
        }
        if (Build.TAGS.contains("test-keys")) {
            result = true;
            report = report + "| Build.TAGS contains test-keys = " + result;
        } else {
            report = report + "| Build.TAGS contains test-keys = false";
        }

        // If none of the checkList has been found/fired - we will return FALSE
        if (!result) {
            report = report + "| Emulator Build Prop = " + result;
        }
        return result;
    }

    /**
     * Unlike checkBuildProps, these tests compare whole property values with equals, not
     * substrings. ro.hardware is read twice, once per candidate value. All five tests run even
     * after a hit.
     */
    public final boolean checkQemuBuildProps() {
        boolean result = false;

        // Flag gets TRUE if anyone from checkList found in corresponding build.prop field

        if ("goldfish".equals(getSystemProperty(context, "ro.hardware"))) {
            result = true;
            report = report + "| Qemu Build Props value goldfish was found on prop ro.hardware = " + result;
        } else {
            report = report + "| Qemu Build Props value goldfish was found on prop ro.hardware = " + result;
        }

        if ("ranchu".equals(getSystemProperty(context, "ro.hardware"))) {
            result = true;
            report = report + "| Qemu Build Props value ranchu was found on prop ro.hardware = " + result;
        } else {
            report = report + "| Qemu Build Props value ranchu was found on prop ro.hardware = false";
        }

        if ("generic".equals(getSystemProperty(context, "ro.product.device"))) {
            result = true;
            report = report + "| Qemu Build Props value generic was found on prop ro.product.device = " + result;
        } else {
            report = report + "| Qemu Build Props value generic was found on prop ro.product.device = false";
        }

        if ("1".equals(getSystemProperty(context, "ro.kernel.qemu"))) {
            result = true;
            report = report + "| Qemu Build Props value 1 was found on prop ro.kernel.qemu = " + result;
        } else {
            report = report + "| Qemu Build Props value 1 was found on prop ro.kernel.qemu = false";
        }

        if ("0".equals(getSystemProperty(context, "ro.secure"))) {
            result = true;
            report = report + "| Qemu Build Props value 0 was found on prop ro.secure = " + result;
        } else {
            report = report + "| Qemu Build Props value 0 was found on prop ro.secure = false";
        }

        // If none of the checkList has been found/fired - we will return FALSE
        if (!result) {
            report = report + "| Qemu Build Props = " + result;
        }
        return result;
    }

    public final boolean checkNotUserBuild() {
        // Any build type other than exactly "user" counts, for example "userdebug" or "eng".
        // Because a failed property read returns "", a failed lookup also makes this check return
        // true.
        boolean result = !"user".equals(getSystemProperty(context, "ro.build.type"));
        if (result) {
            report = report + "| isNotUserBuild = " + result + ", prop ro.build.type different from user.";
        } else {
            report = report + "| isNotUserBuild = " + result;
        }
        return result;
    }

    /**
     * This method knows if App is running on emulator.
     *
     * @return boolean isEmulator
     */
    public boolean isEmulator() {
        // || evaluates left to right and stops at the first true, in this order. For example, on a
        // device where checkBuildProps fires, none of the other five checks run, and the report
        // gains only the build-prop fragments.
        return checkBuildProps() || checkQemuBuildProps() || hasGoldfishInCpuInfo() || hasQemuFiles() || hasEth0Interface() || checkNotUserBuild();
    }

    /**
     * This method knows if App is running on emulator.
     *
     * @return EmulatorDetectionResult which includes a boolean (is Emulator) and a report which includes some info
     */
    public EmulatorDetectionResult isEmulatorWithReport() {

        // Each following line places the check call before "|| result", so the call always runs
        // and writes its fragment. Writing "result || check()" would skip the remaining checks
        // once one had fired.
        boolean result = checkBuildProps();
        result = checkQemuBuildProps() || result;
        result = hasGoldfishInCpuInfo() || result;
        result = hasQemuFiles() || result;
        result = hasEth0Interface() || result;
        result = checkNotUserBuild() || result;

        // The report passed in is the whole static string at this moment, including fragments left
        // by earlier calls.
        return new EmulatorDetectionResult(result, report);
    }

    /**
     * A plain mutable holder with public fields and matching accessors. The flag is a boxed
     * Boolean, so setEmulator can store null.
     */
    public static class EmulatorDetectionResult implements Serializable {
        public Boolean isEmulator;
        public String report;

        public EmulatorDetectionResult(Boolean isEmulator, String report) {
            this.isEmulator = isEmulator;
            this.report = report;
        }

        public Boolean getEmulator() {
            return isEmulator;
        }

        public String getReport() {
            return report;
        }

        public void setEmulator(Boolean emulator) {
            isEmulator = emulator;
        }

        public void setReport(String report) {
            this.report = report;
        }

        @Override
        public String toString() {
            return "EmulatorDetectionResult{" +
                    "isEmulator=" + isEmulator +
                    ", report='" + report + '\'' +
                    '}';
        }
    }
}
