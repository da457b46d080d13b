package com.torsaro.weibao.lib_network.user.response;

import java.util.List;

/**
 * A project and its lifts assigned to an employee or a department (UserService.getEmployeeLift).
 */
public class EmployeeProjectDTO {

    private List<SVLiftListLiftDTO> liftList;

    public List<SVLiftListLiftDTO> getLiftList() {
        return liftList;
    }

    public void setLiftList(List<SVLiftListLiftDTO> liftList) {
        this.liftList = liftList;
    }
}
