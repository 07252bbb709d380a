/*
 * Wraps a paged result with a list of EquipmentDetail entries. The getter returns the stored list
 * as it is, so it may be null.
 */
package com.velrinex.main.entity.v2.equipment;

import com.velrinex.main.entity.CommonPageResult;

import java.util.List;

/**
 * 器材列表
 */
public class EquipmentList extends CommonPageResult {
    private List<EquipmentDetail> equipmentList;

    public List<EquipmentDetail> getEquipmentList() {
        return equipmentList;
    }

    public void setEquipmentList(List<EquipmentDetail> equipmentList) {
        this.equipmentList = equipmentList;
    }
}
