// Stand-in for the Nautilus (LocationValue MA2) SDK's date-time type, which no registry serves.
// It holds a date-time as text in the form yyyy-MM-dd'T'HH:mm:ssZ (e.g. 2026-12-16T20:00:00+0900).
package com.locationvalue.ma2.core.datetime;

import java.io.Serializable;

public class NautilusZonedDateTime implements Serializable {

    private final String dateTimeString;

    public NautilusZonedDateTime(String dateTimeString) {
        this.dateTimeString = dateTimeString;
    }

    public String getDateTimeString() {
        return dateTimeString;
    }

    @Override
    public String toString() {
        return dateTimeString;
    }
}
