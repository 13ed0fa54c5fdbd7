/*
 * Stores pending orders in a private SQLite file, one row per order id, so order polling can
 * resume across app runs. Every method opens the database file by name, runs a single statement
 * and closes the file again, so no connection is held between calls. createTable must have run
 * once before the other methods, since none of them creates the table. OrderPollingManager
 * rewrites a row with updateOrder at each status check. It removes the row with deleteOrder once
 * the order is paid, or if the order is still unpaid at the minute-15 check.
 */
package cn.welmefen.common.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.welmefen.common.entry.GDTOrderInfo;

import java.util.ArrayList;

public class OrderDatabase {
    /**
     * create orders table
     */
    public static void createTable(Context context) {
        SQLiteDatabase sqLiteDatabase = context.openOrCreateDatabase("commonsdk_ysdk_order_info.db", Context.MODE_PRIVATE, null);
        // order_id is the primary key. Price and cache time are kept as text, while
        // last_query_time, in minutes into polling, and query_count are integers. IF NOT EXISTS
        // makes repeat calls harmless.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS order_info(" +
                " order_id text PRIMARY KEY , order_price text , order_cache_time text, last_query_time integer,query_count integer)");

        sqLiteDatabase.close();
    }

    /**
     * insert order
     */
    public static void insertOrder(Context context, GDTOrderInfo orderInfo) {
        Logger.log(" ======> insertData");
        SQLiteDatabase sqLiteDatabase = context.openOrCreateDatabase("commonsdk_ysdk_order_info.db", Context.MODE_PRIVATE, null);
        sqLiteDatabase.beginTransaction();
        ContentValues contentValues = new ContentValues();
        contentValues.put("order_id", orderInfo.getOrderId());
        contentValues.put("order_price", orderInfo.getPrice());
        contentValues.put("order_cache_time", orderInfo.getOrderCacheTime());
        contentValues.put("last_query_time", orderInfo.getLastQueryTime());
        contentValues.put("query_count", orderInfo.getQueryCount());
        // Because order_id is the primary key, inserting an id that already exists makes
        // SQLiteDatabase.insert return -1 without throwing, and the stored row keeps its old
        // values.
        sqLiteDatabase.insert("order_info", null, contentValues);
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        sqLiteDatabase.close();
    }

    /**
     * query orders
     */
    public static ArrayList<GDTOrderInfo> queryAllOrders(Context context) {
        Logger.log(" ======> queryAllData");
        ArrayList<GDTOrderInfo> orderList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = context.openOrCreateDatabase("commonsdk_ysdk_order_info.db", Context.MODE_PRIVATE, null);
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM order_info", null);

        while (cursor.moveToNext()) {
            // The column order must match the GDTOrderInfo constructor: id, price, cache time,
            // last query time, query count. An empty table gives an empty list, never null.
            GDTOrderInfo orderInfo = new GDTOrderInfo(cursor.getString(cursor.getColumnIndex("order_id")),
                    cursor.getString(cursor.getColumnIndex("order_price")),
                    cursor.getString(cursor.getColumnIndex("order_cache_time")),
                    cursor.getInt(cursor.getColumnIndex("last_query_time")),
                    cursor.getInt(cursor.getColumnIndex("query_count")));
            orderList.add(orderInfo);
            Logger.log(" ======> order_id : " + orderInfo.getOrderId() + " , order_price : " + orderInfo.getPrice()
                    + " ,  order_cache_time : " + orderInfo.getOrderCacheTime()
                    + " , last_query_time : " + orderInfo.getLastQueryTime() + " , query_count : " + orderInfo.getQueryCount());
        }

        cursor.close();
        sqLiteDatabase.close();
        return orderList;
    }

    /**
     * delete order
     */
    public static void deleteOrder(Context context, String orderId) {
        Logger.log(" ======> deleteData");
        SQLiteDatabase sqLiteDatabase = context.openOrCreateDatabase("commonsdk_ysdk_order_info.db", Context.MODE_PRIVATE, null);
        // An id with no row deletes nothing and raises no error.
        sqLiteDatabase.delete("order_info", "order_id = ? ", new String[]{orderId});
        sqLiteDatabase.close();
    }

    /**
     * update order
     */
    public static void updateOrder(Context context, GDTOrderInfo orderInfo) {
        Logger.log(" ======> updateData");
        SQLiteDatabase sqLiteDatabase = context.openOrCreateDatabase("commonsdk_ysdk_order_info.db", Context.MODE_PRIVATE, null);
        ContentValues contentValues = new ContentValues();
        contentValues.put("order_id", orderInfo.getOrderId());
        contentValues.put("order_price", orderInfo.getPrice());
        contentValues.put("order_cache_time", orderInfo.getOrderCacheTime());
        contentValues.put("last_query_time", orderInfo.getLastQueryTime());
        contentValues.put("query_count", orderInfo.getQueryCount());
        // This matches on the order id and rewrites all five columns. If no row has that id,
        // nothing is written, because update never inserts.
        sqLiteDatabase.update("order_info", contentValues, "order_id = ? ", new String[]{orderInfo.getOrderId()});
        sqLiteDatabase.close();
    }
}
