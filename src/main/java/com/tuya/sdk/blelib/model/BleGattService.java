/*
 * Describes one GATT service as a fixed UUID plus a list of its characteristics.
 */
package com.tuya.sdk.blelib.model;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleGattService {
    private final UUID uuid;
    private final List<BleGattCharacter> characters = new ArrayList<>();

    public BleGattService(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUUID() {
        return uuid;
    }

    /**
     * Returns the live list rather than a copy, so whatever a caller adds to it belongs to this
     * service.
     */
    public List<BleGattCharacter> getCharacters() {
        return characters;
    }
}
