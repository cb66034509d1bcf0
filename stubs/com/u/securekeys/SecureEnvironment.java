// Stand-in for the SecureKeys library (com.u.securekeys): it holds and decodes nothing; a key's
// value is given at run time as the system property "securekeys.<key>".
package com.u.securekeys;

public class SecureEnvironment {

    public static String getString(String key) {
        return System.getProperty("securekeys." + key, "");
    }
}
