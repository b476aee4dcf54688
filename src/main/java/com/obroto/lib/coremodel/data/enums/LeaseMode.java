/*
 * Holds five lease mode codes, 1 to 5, as static ints that are read and written through the single
 * INSTANCE.
 */
package com.obroto.lib.coremodel.data.enums;

public final class LeaseMode {

    public static final LeaseMode INSTANCE = new LeaseMode();

    /**
     * These fields are static and not final, so any setter call changes the value that every later
     * getter call returns, for all callers.
     */
    private static int BY_CASH = 1;

    private static int BY_UNIT = 2;

    private static int BY_DAYS = 3;

    private static int BY_CASH_DAYS = 4;

    private static int BY_UNIT_DAYS = 5;

    /**
     * The private constructor keeps INSTANCE the only object.
     */
    private LeaseMode() {

    }

    public final int getBY_CASH() {
        return BY_CASH;
    }

    public final int getBY_CASH_DAYS() {
        return BY_CASH_DAYS;
    }

    public final int getBY_DAYS() {
        return BY_DAYS;
    }

    public final int getBY_UNIT() {
        return BY_UNIT;
    }

    public final int getBY_UNIT_DAYS() {
        return BY_UNIT_DAYS;
    }

    public final void setBY_CASH(int i) {
        BY_CASH = i;
    }

    public final void setBY_CASH_DAYS(int i) {
        BY_CASH_DAYS = i;
    }

    public final void setBY_DAYS(int i) {
        BY_DAYS = i;
    }

    public final void setBY_UNIT(int i) {
        BY_UNIT = i;
    }

    public final void setBY_UNIT_DAYS(int i) {
        BY_UNIT_DAYS = i;
    }
}
