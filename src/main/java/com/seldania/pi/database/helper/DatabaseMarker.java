package com.seldania.pi.database.helper;

public class DatabaseMarker {
}
