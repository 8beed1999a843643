/* Stand-in for the app's missing native library "native-lib" (see README): it only lets
 * System.loadLibrary("native-lib") succeed. It exports nothing, so NativeHelper's key, IV and
 * cipher name stay unavailable and the hidden res/raw data is not decoded. */
