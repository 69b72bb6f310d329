/*
 * Lists three app stores, each with a fixed integer code. detect returns the first store whose
 * code is zero; with the codes as declared, that is GOOGLE_PLAY.
 */
package com.mivorio.dev316284.app300791;

public enum AppStore {
    GOOGLE_PLAY(0),
    AMAZON_APP_STORE(1),
    SAMSUNG_APP_STORE(2);
    
    private final int code;
    
    AppStore(int code) {
        this.code = code;
    }
    
    public static AppStore detect()
    {
    	if (GOOGLE_PLAY.code == 0)
    		return GOOGLE_PLAY;
    	else if (AMAZON_APP_STORE.code == 0)
    		return AMAZON_APP_STORE;
    	else if (SAMSUNG_APP_STORE.code == 0)
    		return SAMSUNG_APP_STORE;
    	
    	return GOOGLE_PLAY;
    }
}
