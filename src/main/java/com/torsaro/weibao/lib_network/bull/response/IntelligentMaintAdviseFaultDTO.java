package com.torsaro.weibao.lib_network.bull.response;

import java.io.Serializable;

/**
 * One fault of the intelligent maintenance advice, an element of the list that
 * BullService.intelligentMaintAdviseList returns and of MaintenanceOrder.faultTypeDtoList.
 * Serializable because MaintenanceOrder is passed in Intents as Serializable. No code reads its
 * fields, so it declares none.
 */
public class IntelligentMaintAdviseFaultDTO implements Serializable {
}
