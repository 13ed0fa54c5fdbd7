/* Stand-in for the cocos2d-x engine's native library libcocos2dlua: empty, so that
 * BaseActivity's System.loadLibrary("cocos2dlua") finds a library here. No engine runs. */
