/*
 * Describes one row of a tree of Bluetooth GATT entries, either a service or a characteristic,
 * with flags for its read, write and notify properties.
 */
package com.fenlerix.springbreezepower.bean;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import cn.wandersnail.adapter.tree.Node;

public class Item extends Node<Item> {
    //是否是service
    public boolean isService;
    public BluetoothGattService service;
    //特征值
    public BluetoothGattCharacteristic characteristic;
    //是否具有读属性
    public boolean hasReadProperty;
    //是否有写属性
    public boolean hasWriteProperty;
    //是否有通知属性
    public boolean hasNotifyProperty;


    public Item(int id, int index, int parentIndex) {
        super(id, index, parentIndex);
    }
}
