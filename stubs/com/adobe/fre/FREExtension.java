package com.adobe.fre;

/**
 * Stand-in for Adobe AIR's FREExtension: the entry point that AIR loads from the extension's
 * descriptor. Not AIR itself; it holds only what this project's code and its example host call.
 */
public interface FREExtension {
    void initialize();

    FREContext createContext(String contextType);

    void dispose();
}
