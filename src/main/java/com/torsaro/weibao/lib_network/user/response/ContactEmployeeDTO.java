package com.torsaro.weibao.lib_network.user.response;

/**
 * An employee found in the contacts search. No field is read in the app.
 */
public class ContactEmployeeDTO {
}
