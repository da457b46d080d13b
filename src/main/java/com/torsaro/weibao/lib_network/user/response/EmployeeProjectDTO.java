package com.torsaro.weibao.lib_network.user.response;

/**
 * A project and its lifts assigned to a contact employee. No field is read in the app.
 */
public class EmployeeProjectDTO {
}
