/*
 * Reads rows of the gc_region table into lists of Region objects. Each query first calls
 * openDatabase, which makes the DatabaseHelper check the file, copy it if needed and open it, and
 * then stores the shared handle in the database field; close() later closes that handle and the
 * helper. Values are bound as ? parameters, and only the constant table name is formatted into the
 * SQL. Results are sorted by region_code ascending. Any exception is printed and leaves the list
 * holding whatever rows were read before it.
 */
package com.ralmevan.regionlib.database.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ralmevan.regionlib.database.DatabaseHelper;
import com.ralmevan.regionlib.database.entity.Region;

import java.util.ArrayList;

public class RegionDao {

    //表名
    private static final String tableName = "gc_region";

    /**
     * Created per DAO, but the SQLiteDatabase it opens is static inside DatabaseHelper, so all
     * DAOs work on one handle.
     */
    private DatabaseHelper dbHelper;
    /**
     * Reassigned by every query and read by closeDatabase.
     */
    private SQLiteDatabase database;


    /**
     * Only stores the context; no file work happens until the first query.
     */
    public RegionDao(Context context) {
        dbHelper = new DatabaseHelper().withContext(context);
    }


    /**
     * Runs the helper's existence and version check on every call. A null result makes rawQuery
     * throw inside the caller's try, so the caller returns an empty list.
     */
    private SQLiteDatabase openDatabase() {
        dbHelper.open();
        return dbHelper.getDatabase();
    }


    /**
     * 关闭数据库及数据库管理类
     */
    private void closeDatabase() {
        // Closes this DAO's handle, then the helper, which also nulls the shared static handle and
        // clears the helper's context.
        if (database != null) database.close();
        if (dbHelper != null) dbHelper.close();
    }


    /**
     * 手动关闭数据库释放资源，并不删除数据文件，以防后续使用还要拷贝数据
     */
    public void close() {
        closeDatabase();
    }


    /**
     * Returns the rows whose region_order equals 2; the list is empty when nothing matches or the
     * query fails.
     */
    public ArrayList<Region> findProvinces() {
        database = openDatabase();

        ArrayList<Region> list = new ArrayList<>();
        Cursor cursor = null;

        try {
            //指定条件查询，防止sql注入
            String sql = "select * from %s where region_order = ? order by region_code ASC";    //地区码正序
            // The table name goes in through %s because SQL can't bind identifiers; only the order
            // value is a bound parameter.
            cursor = database.rawQuery(String.format(sql, tableName), new String[]{"2"});

            // An empty result skips the loop. moveToNext starts before the first row and visits
            // each row once.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    Region region = new Region();
                    // getColumnIndex returns -1 for a column that is absent, and reading at -1
                    // throws, which the catch turns into a partial list.
                    region.setRegionId(cursor.getInt(cursor.getColumnIndex("id")));
                    region.setRegionCode(cursor.getString(cursor.getColumnIndex("region_code")));
                    region.setRegionName(cursor.getString(cursor.getColumnIndex("region_name")));
                    region.setParentRegionCode(cursor.getString(cursor.getColumnIndex("parent_region_code")));
                    region.setParentRegionName(cursor.getString(cursor.getColumnIndex("parent_region_name")));
                    region.setRegionOrder(cursor.getInt(cursor.getColumnIndex("region_order")));
                    region.setCityCode(cursor.getString(cursor.getColumnIndex("city_code")));

                    list.add(region);
                }
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * 查询下级地区
     *
     * @param region 上级地区
     * @return 地区列表
     */
    public ArrayList<Region> queryChildren(Region region) {
        // Returns the direct children of region: rows whose parent_region_code equals its region
        // code.
        ArrayList<Region> list = new ArrayList<>();
        database = openDatabase();

        Cursor cursor = null;

        try {
            //指定条件查询，防止sql注入
            String sql = "select * from %s where parent_region_code = ? order by region_code ASC";    //地区码正序
            // A null region throws at getRegionCode inside the try, so the caller gets an empty
            // list.
            cursor = database.rawQuery(String.format(sql, tableName), new String[]{region.getRegionCode()});

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    Region region2 = new Region();
                    region2.setRegionId(cursor.getInt(cursor.getColumnIndex("id")));
                    region2.setRegionCode(cursor.getString(cursor.getColumnIndex("region_code")));
                    region2.setRegionName(cursor.getString(cursor.getColumnIndex("region_name")));
                    region2.setParentRegionCode(cursor.getString(cursor.getColumnIndex("parent_region_code")));
                    region2.setParentRegionName(cursor.getString(cursor.getColumnIndex("parent_region_name")));
                    region2.setRegionOrder(cursor.getInt(cursor.getColumnIndex("region_order")));
                    region2.setCityCode(cursor.getString(cursor.getColumnIndex("city_code")));

                    list.add(region2);
                }
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * 查询下级地区，直辖市及特别行政区直接返回自身
     */
    public ArrayList<Region> findChildrenWithMunicipalShortcut(Region region) {
        // For the six listed codes, the list holds only the given region and no database is
        // opened; a null region skips this check.
        ArrayList<Region> list = new ArrayList<>();

        if (region != null) {
            String regionCode = region.getRegionCode();
            if (TextUtils.equals("110000", regionCode)//北京市
                    || TextUtils.equals("120000", regionCode)//天津市
                    || TextUtils.equals("310000", regionCode)//上海市
                    || TextUtils.equals("500000", regionCode)//重庆市
                    || TextUtils.equals("810000", regionCode)//香港特别行政区
                    || TextUtils.equals("820000", regionCode)) {//澳门特别行政区
                list.add(region);
                return list;
            }
        }

        // Reached for any other code. A null region also gets here, throws at getRegionCode below
        // inside the try, and yields an empty list.
        database = openDatabase();

        Cursor cursor = null;

        try {
            //指定条件查询，防止sql注入
            String sql = "select * from %s where parent_region_code = ? order by region_code ASC";    //地区码正序
            // Same query and row mapping as queryChildren.
            cursor = database.rawQuery(String.format(sql, tableName), new String[]{region.getRegionCode()});

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    Region region2 = new Region();
                    region2.setRegionId(cursor.getInt(cursor.getColumnIndex("id")));
                    region2.setRegionCode(cursor.getString(cursor.getColumnIndex("region_code")));
                    region2.setRegionName(cursor.getString(cursor.getColumnIndex("region_name")));
                    region2.setParentRegionCode(cursor.getString(cursor.getColumnIndex("parent_region_code")));
                    region2.setParentRegionName(cursor.getString(cursor.getColumnIndex("parent_region_name")));
                    region2.setRegionOrder(cursor.getInt(cursor.getColumnIndex("region_order")));
                    region2.setCityCode(cursor.getString(cursor.getColumnIndex("city_code")));

                    list.add(region2);
                }
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * 查询下级地区
     */
    public ArrayList<Region> findChildren(Region region) {
        // Runs the same parent_region_code query as queryChildren, but opens the database before
        // creating the list.
        database = openDatabase();

        ArrayList<Region> list = new ArrayList<>();
        Cursor cursor = null;

        try {
            //指定条件查询，防止sql注入
            String sql = "select * from %s where parent_region_code = ? order by region_code ASC";
            cursor = database.rawQuery(String.format(sql, tableName), new String[]{region.getRegionCode()});

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    Region region2 = new Region();
                    region2.setRegionId(cursor.getInt(cursor.getColumnIndex("id")));
                    region2.setRegionCode(cursor.getString(cursor.getColumnIndex("region_code")));
                    region2.setRegionName(cursor.getString(cursor.getColumnIndex("region_name")));
                    region2.setParentRegionCode(cursor.getString(cursor.getColumnIndex("parent_region_code")));
                    region2.setParentRegionName(cursor.getString(cursor.getColumnIndex("parent_region_name")));
                    region2.setRegionOrder(cursor.getInt(cursor.getColumnIndex("region_order")));
                    region2.setCityCode(cursor.getString(cursor.getColumnIndex("city_code")));

                    list.add(region2);
                }
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Maps a region name to a label. Null or empty gives "全 国"; the four listed city names give "全
     * 市"; the two listed region names give "全 区"; "台湾" gives "台 湾"; any other name falls to "全 省".
     */
    private String getDefaultLabel(String region) {
        // Checked before the switch, because switching on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(region)) return "全 国";
        switch (region) {
            case "北京市":
            case "天津市":
            case "重庆市":
            case "上海市":
                return "全 市";
            case "香港特别行政区":
            case "澳门特别行政区":
                return "全 区";
            case "台湾":
                return "台 湾";
            default:
                return "全 省";
        }
    }
}
