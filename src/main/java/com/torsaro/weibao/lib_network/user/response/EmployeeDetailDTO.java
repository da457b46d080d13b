package com.torsaro.weibao.lib_network.user.response;

/**
 * Details of one contact employee. No field is read in the app.
 */
public class EmployeeDetailDTO {
}
