package com.torsaro.weibao.lib_network.user.response;

/**
 * One level of the contacts department tree. No field is read in the app.
 */
public class ContactsDTO {
}
