package com.miribex.control.kids.control.database;

import app.database.LocalDataStore;

import persistence.DatabaseBase;

/**
 * Database base type. All table access goes through the object returned by getDao.
 */
public abstract class DataBaseUtil extends DatabaseBase {
    public abstract LocalDataStore getDao();
}
