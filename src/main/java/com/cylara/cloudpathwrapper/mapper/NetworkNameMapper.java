/*
 * Rewrites four network names to other strings by exact, case-sensitive match and returns any
 * other name unchanged; a null name throws NullPointerException at the switch.
 */
package com.cylara.cloudpathwrapper.mapper;

public class NetworkNameMapper {

    public static String mapNetworkName(String networkName){
        switch (networkName){
            case "nbcuniverso":
                return "mun2";
            case "e!":
                return "e";
            case "nbc":
                return "nbcentertainment";
            case "nbcsn":
                return "quatelin";
            default:
                return networkName;
        }

    }
}
