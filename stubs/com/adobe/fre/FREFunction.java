package com.adobe.fre;

/**
 * Stand-in for Adobe AIR's FREFunction: a native function that ActionScript calls by the name
 * under which its context registered it.
 */
public interface FREFunction {
    FREObject call(FREContext context, FREObject[] args);
}
