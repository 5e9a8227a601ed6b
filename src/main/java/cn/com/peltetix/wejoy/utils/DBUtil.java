/*
 * Stores the app's local data in one shared SQLite database: user records keyed by user name,
 * per-user notification rows in new_notify, and group and group-member records. getInstace lazily
 * builds one process-wide instance and opens the database once through the nested helper. Every
 * other method works through the static db handle, so open must have run and close must not have
 * been called since. Notification methods read the current user id from UserStateUtil and add it
 * and a fixed action type to SQL strings, which they use to count, read or delete rows. User,
 * group and member saves look up an existing row and then update it or insert a new one, and the
 * unique columns in the schema back that pattern.
 */
package cn.com.peltetix.wejoy.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import cn.com.peltetix.wejoy.activity.MainApplication;
import cn.com.peltetix.wejoy.vo.DBUserInfo;
import cn.com.peltetix.wejoy.vo.EmUser;
import cn.com.peltetix.wejoy.vo.GroupsBasicInfoListBean;
import cn.com.peltetix.wejoy.vo.LastLifeData;
import cn.com.peltetix.wejoy.vo.QueryGroupMemberList;
import cn.com.peltetix.wejoy.vo.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DBUtil {
    /**
     * Table name for user rows; the same name is also written out in the create statement and in
     * the raw SQL of getEmUsers(String).
     */
    public static final String TB_EM_USER = "em_user";
    public static final String NICK_NAME = "nick";
    public static final String TB_EM_GROUPS = "em_groups";
    /**
     * Table name for group members; queryGroupsMembersByEmAccount writes the name out in its SQL
     * instead of using this constant, so a rename must change both.
     */
    public static final String TB_EM_GROUPS_MEMBERS = "em_groups_members";

    /**
     * Read outside the lock in getInstace's double-checked locking; volatile makes other threads
     * see only a fully built instance once it is assigned.
     */
    private static volatile DBUtil dBUtil = null;
    /**
     * Shared by every instance and every method. open replaces it and close sets it back to null,
     * so after close a fresh getInstace call is needed before any query.
     */
    private static SQLiteDatabase db = null;
    /**
     * Used only when open builds the helper.
     */
    private final Context context;
    private DBOpenHelper dbOpenHelper;

    public DBUtil(Context c) {
        this.context = c;
    }

    /**
     * Double-checked locking. Only the first successful call's context is kept, and later contexts
     * are ignored. The database is opened only when the static handle is missing or closed, so a
     * handle still open from an earlier instance is reused.
     */
    public static DBUtil getInstace(Context context) {
        if (dBUtil == null) {
            synchronized (DBUtil.class) {
                if (dBUtil == null) {
                    DBUtil instance = new DBUtil(context);
                    if (db == null || !db.isOpen()) {
                        instance.open();
                    }
                    dBUtil = instance;
                }
            }
        }
        return dBUtil;
    }

    /**
     * Same as the Context overload, but uses MainApplication.getInstance() as the context, so it
     * can be called without a context at hand.
     */
    public static DBUtil getInstace() {
        if (dBUtil == null) {
            synchronized (DBUtil.class) {
                if (dBUtil == null) {
                    DBUtil instance = new DBUtil(MainApplication.getInstance());
                    if (db == null || !db.isOpen()) {
                        instance.open();
                    }
                    dBUtil = instance;
                }
            }
        }
        return dBUtil;
    }

    /**
     * Builds the helper for the file "idengni.db" at schema version 3. The first
     * getWritableDatabase call runs onCreate, or onUpgrade for an older file. If that fails, it
     * falls back to a read-only handle, and inserts and updates cannot succeed on that handle. A
     * failure of getReadableDatabase propagates to the caller.
     */
    public void open() throws SQLiteException {
        dbOpenHelper = new DBOpenHelper(context, "idengni.db", null, 3);
        try {
            db = dbOpenHelper.getWritableDatabase();
        } catch (SQLiteException ex) {
            ex.printStackTrace();
            db = dbOpenHelper.getReadableDatabase();
        }
    }

    /**
     * Clears both statics, so the next getInstace builds a new instance and reopens the file. Any
     * code still holding the old instance shares the now-null handle.
     */
    public void close() {
        if (db != null) {
            db.close();
            db = null;
        }

        if (dBUtil!= null) {
            dBUtil = null;
        }
    }

    /**
     * Uses a bound parameter on user_name. Because user_name is unique, at most one row comes
     * back, and the method returns null when there is none. String.valueOf turns a null name into
     * the text "null", which is then matched literally.
     */
    public EmUser searchEmUserByUserName(String userName) {
        Cursor cursor = db.query(TB_EM_USER, null, "user_name=?", new String[]{String.valueOf(userName)}, null, null, null, null);
        List<EmUser> list = ConvertToEmUserList(cursor);
        cursor.close();
        if(list.size()>0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Reads columns by name, so the cursor must come from a query that selects all em_user
     * columns.
     */
    private EmUser ConvertToEmUserObject(Cursor cursor) {
        EmUser vo = new EmUser();
        vo.setId(cursor.getInt(cursor.getColumnIndex("_id")));
        vo.setUserName(cursor.getString(cursor.getColumnIndex("user_name")));
        vo.setFaceImageUrl(cursor.getString(cursor.getColumnIndex("face_image_url")));
        vo.setObjectType(cursor.getString(cursor.getColumnIndex("object_type")));
        vo.setObjectId(cursor.getInt(cursor.getColumnIndex("object_id")));
        vo.setNickName(cursor.getString(cursor.getColumnIndex("nick_name")));
        return vo;
    }

    /**
     * A fresh cursor starts before the first row, so moveToNext visits every row. The caller owns
     * the cursor and closes it.
     */
    private List<EmUser> ConvertToEmUserList(Cursor cursor) {
        List<EmUser> list = new ArrayList<EmUser>();
        while (cursor.moveToNext()) {
            EmUser vo = ConvertToEmUserObject(cursor);
            list.add(vo);
        }
        return list;
    }


    /**
     * The argument goes into the IN list as it is, so it must already be a comma-separated list of
     * quoted SQL literals such as 'a5','a7', as built by the List overload.
     */
    public List<EmUser> getEmUsers(String userNames){
        String sql = "select * from em_user where user_name in ("+userNames+")";
        Cursor cursor = db.rawQuery(sql,null);
        List<EmUser> list = ConvertToEmUserList(cursor);
        cursor.close();
        return list;
    }

    /**
     * Wraps each name in single quotes and passes the quoted list and a comma to
     * StringHelper.toBunch; its result goes to getEmUsers(String). Example: a5 and o'k become 'a5'
     * and 'o''k'. The returned map is keyed by user name, and names with no stored row are simply
     * absent.
     */
    public Map<String,EmUser> getEmUsers(List<String> userNames){
        List<String> newList = new ArrayList<String>();
        for (String u : userNames){
            // escape quotes so a name cannot break out of the SQL literal
            newList.add("'"+String.valueOf(u).replace("'", "''")+"'");
        }
        String ids = StringHelper.toBunch(newList,",");
        List<EmUser> list =getEmUsers(ids);
        Map<String,EmUser> map = new HashMap<String, EmUser>();
        for (EmUser v:list){
            map.put(v.getUserName(),v);
        }
        return map;
    }

    /**
     * Tries an update first, and inserts only when no row matched. For an existing user only the
     * nick name and face URL change, so the stored object id and type are kept.
     */
    public boolean insertOrUpdateEmUser(EmUser vo) {
        boolean result =  updateEmUser(vo);
        if(!result){
            return  insertEmUser(vo);
        }
        return true;
    }

    /**
     * Returns true only when insert gives a positive row id. SQLiteDatabase.insert returns -1 on
     * failure, for example when user_name already exists, since that column is unique.
     */
    public boolean insertEmUser(EmUser vo) {
        ContentValues cv = new ContentValues();
        cv.put("user_name", vo.getUserName());
        cv.put("nick_name", vo.getNickName());
        cv.put("object_id", vo.getObjectId());
        cv.put("object_type", vo.getObjectType());
        cv.put("face_image_url", vo.getFaceImageUrl());
        try {
            long rowId = db.insert(TB_EM_USER, null, cv);

            if (rowId > 0) {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Matches on user_name and reports true when at least one row changed.
     */
    public boolean updateEmUser(EmUser vo) {
        ContentValues cv = new ContentValues();
        cv.put("nick_name", vo.getNickName());
        cv.put("face_image_url", vo.getFaceImageUrl());
        return db.update(TB_EM_USER, cv, "user_name=?", new String[]{String.valueOf(vo.getUserName())}) > 0;
    }

    /**
     * Builds the user name by putting the object type before the id, so id 42 becomes "a42".
     * Returns true whatever the save outcome.
     */
    public boolean insertOrUpdateEmUser(DBUserInfo vo){
        EmUser user = new EmUser();
        user.setFaceImageUrl(vo.getFaceImageUrl());
        user.setObjectId(vo.getId());
        user.setObjectType("a");
        user.setUserName(user.getObjectType()+vo.getId());
        user.setNickName(vo.getFullname());
        insertOrUpdateEmUser(user);
        return true;
    }

    /**
     * Same mapping as the DBUserInfo overload: id 42 becomes user name "a42" with object type "a".
     * Also returns true unconditionally.
     */
    public boolean insertOrUpdateEmUser(UserInfo vo){
        EmUser user = new EmUser();
        user.setFaceImageUrl(vo.getFaceImageUrl());
        user.setObjectId(vo.getId());
        user.setObjectType("a");
        user.setUserName(user.getObjectType()+vo.getId());
        user.setNickName(vo.getFullname());
        insertOrUpdateEmUser(user);
        return true;
    }

    /**
     * Drops the first character of userName to get the numeric user id, so "a42" stores 42.
     * objectId must parse as an integer. A NumberFormatException or a null userName is caught and
     * printed, and no row is written. The unique index on user_id, action_type and object_id makes
     * a repeated insert fail quietly and keep the first row.
     */
    public void saveNewNotify(String actionType, String userName, String objectId, String data, long timeStamp) {

        try {
            ContentValues cv = new ContentValues();
            String userId = userName.substring(1,userName.length());
            cv.put("user_id",new Integer(userId));
            cv.put("action_type", actionType);
            cv.put("object_id", new Integer(objectId));
            cv.put("pro1",data);
            cv.put("create_time", String.valueOf(timeStamp));
            db.insert("new_notify", null, cv);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 取最后的新活动事件
     * @return
     */
    public LastLifeData getLastNewLife(){
        // Takes the current user's newlife or pubinvite row with the highest object_id and parses
        // its pro1 JSON into LastLifeData. Returns null when no row matches, when pro1 is empty,
        // or when any step throws.
        String json ="";
        LastLifeData data = null;
        try {
            int userId = UserStateUtil.getInstace().getUserId();
            String sql = "select * from new_notify where user_id=" + userId + " and (action_type='newlife' or action_type='pubinvite') order by object_id desc limit 1";
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                json = cursor.getString(cursor.getColumnIndex("pro1"));
            }
            cursor.close();
            if (!StringHelper.isEmpty(json)) {
                data = JsonUtil.parseObject(json, LastLifeData.class);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return data;
    }


    /**
     * Removes only the newlife rows, leaving pubinvite rows that getLastNewLife may still return.
     */
    public void deleteNewLife(){
        int userId = UserStateUtil.getInstace().getUserId();
        String sql = "delete from new_notify where user_id="+userId+" and action_type='newlife'";
        db.execSQL(sql);
    }

    /**
     * Removes only the pubinvite rows for the current user.
     */
    public void deleteNewInvit(){
        int userId = UserStateUtil.getInstace().getUserId();
        String sql = "delete from new_notify where user_id="+userId+" and action_type='pubinvite'";
        db.execSQL(sql);
    }

    /**
     * Counts rows by stepping the cursor. Returns 0 for no rows or on any exception, and the
     * finally block closes the cursor even on the early returns.
     */
    public int queryReplyNum() {
        int userId = UserStateUtil.getInstace().getUserId();
        String sql = "select * from new_notify where user_id="+userId+" and action_type='replylife'";
        Cursor cursor =null;
        int replyNum = 0 ;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor.getCount() == 0) {
                return replyNum;
            } else {
                while (cursor.moveToNext()) {
                    replyNum++;
                }
            }
        }catch (Exception e){
            return replyNum;
        }finally {
            if(cursor!=null)
                cursor.close();
        }
        return replyNum;
    }



    /**
     * Collects every matching object_id but returns only the first one the cursor yields, or 0
     * when the current user has no replylife rows.
     */
    public int queryMinId(){
        int userId = UserStateUtil.getInstace().getUserId();
        String sql = "select object_id from new_notify where user_id="+userId+" and action_type='replylife'";
        Cursor cursor = db.rawQuery(sql, null);
        List<Integer> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(cursor.getInt(cursor.getColumnIndex("object_id")));
        }
        cursor.close();
        int object_id = list.isEmpty() ? 0 : list.get(0).intValue();
        return object_id;
    }

    /**
     * Clears the rows counted by queryReplyNum and read by queryMinId.
     */
    public void deleteReply(){
        int userId = UserStateUtil.getInstace().getUserId();
        String sql = "delete from new_notify where user_id="+userId+" and action_type='replylife'";
        db.execSQL(sql);

    }

    /**
     * Counts the current user's newuserrecom rows by stepping the cursor. Any exception is printed
     * and the count reached so far is returned. deleteNewUserRecommend clears the same rows.
     */
    public int getNewUserRecommend(){
        int count = 0;
        try {
            int userId = UserStateUtil.getInstace().getUserId();
            String sql = "select * from new_notify where user_id=" + userId + " and action_type='newuserrecom'";
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                count++;
            }
            cursor.close();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return count;
    }

    public void deleteNewUserRecommend(){
        int userId = UserStateUtil.getInstace().getUserId();
        String sql = "delete from new_notify where user_id="+userId+" and action_type='newuserrecom'";
        db.execSQL(sql);
    }


    /**
     * Same counting pattern for action type 's_100000'; deleteSystemSecRecommend clears these
     * rows.
     */
    public int getSystemSecRecommend(){
        int count = 0;
        try {
            int userId = UserStateUtil.getInstace().getUserId();
            String sql = "select * from new_notify where user_id=" + userId + " and action_type='s_100000'";
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                count++;
            }
            cursor.close();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return count;
    }

    /**
     * Same counting pattern for action type 'u_100002'; deleteGroupNotify clears these rows.
     */
    public int getGroupNotify(){
        int count = 0;
        try {
            int userId = UserStateUtil.getInstace().getUserId();
            String sql = "select * from new_notify where user_id=" + userId + " and action_type='u_100002'";
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                count++;
            }
            cursor.close();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return count;
    }

    /**
     * Same counting pattern for action type 'w_100001'; deleteWaitingDoRecommend clears these
     * rows.
     */
    public int getWaitingDoRecommend(){
        int count = 0;
        try {
            int userId = UserStateUtil.getInstace().getUserId();
            String sql = "select * from new_notify where user_id=" + userId + " and action_type='w_100001'";
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                count++;
            }
            cursor.close();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return count;
    }

    /**
     * Same counting pattern for action type 'c_100003'; deleteSharePraiseComment clears these
     * rows.
     */
    public int getSharePraiseCommentData(){
        int count = 0;
        try {
            int userId = UserStateUtil.getInstace().getUserId();
            String sql = "select * from new_notify where user_id=" + userId + " and action_type='c_100003'";
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                count++;
            }
            cursor.close();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return count;
    }

    /**
     * Same counting pattern for action type 'u_100004'; deleteDengniGold clears these rows.
     */
    public int getGoldTaskRecord(){
        int count = 0;
        try {
            int userId = UserStateUtil.getInstace().getUserId();
            String sql = "select * from new_notify where user_id=" + userId + " and action_type='u_100004'";
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                count++;
            }
            cursor.close();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return count;
    }


    /**
     * Each delete below removes all of the current user's rows for one action type, matching one
     * counter above.
     */
    public void deleteSystemSecRecommend(){
        int userId = UserStateUtil.getInstace().getUserId();
        String sql = "delete from new_notify where user_id="+userId+" and action_type='s_100000'";
        db.execSQL(sql);
    }

    public void deleteGroupNotify(){
        int userId = UserStateUtil.getInstace().getUserId();
        String sql = "delete from new_notify where user_id="+userId+" and action_type='u_100002'";
        db.execSQL(sql);
    }

    public void deleteWaitingDoRecommend(){
        int userId = UserStateUtil.getInstace().getUserId();
        String sql = "delete from new_notify where user_id="+userId+" and action_type='w_100001'";
        db.execSQL(sql);
    }

    public void deleteSharePraiseComment(){
        int userId = UserStateUtil.getInstace().getUserId();
        String sql = "delete from new_notify where user_id="+userId+" and action_type='c_100003'";
        db.execSQL(sql);
    }

    /**
     * Pairs with getGoldTaskRecord on action type 'u_100004'.
     */
    public void deleteDengniGold(){
        int userId = UserStateUtil.getInstace().getUserId();
        String sql = "delete from new_notify where user_id="+userId+" and action_type='u_100004'";
        db.execSQL(sql);
    }

    /**
     * 保存群组成员到数据库
     * @param member
     */
    public void saveGroupMembers(QueryGroupMemberList.GroupMembers member) {
        // emAccount is unique, so inserting an account that is already stored returns -1 and no
        // row is added. saveOrUpdateGroupsMembers avoids that case by checking first.
        try {
            ContentValues cv = new ContentValues();
            cv.put("emAccount",member.getEmAccount());
            cv.put("faceImageUrl", member.getFaceImageUrl());
            cv.put("id", member.getId());
            cv.put("nickName", member.getNickName());
            cv.put("objectId", member.getObjectId());
            cv.put("objectType", member.getObjectType());

            db.insert(TB_EM_GROUPS_MEMBERS, null, cv);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 更新群组成员
     * @param member
     * @return
     */
    public boolean updateGroupsMembers(QueryGroupMemberList.GroupMembers member){
        ContentValues cv = new ContentValues();
        cv.put("emAccount",member.getEmAccount());
        cv.put("faceImageUrl", member.getFaceImageUrl());
        cv.put("id",member.getId());
        cv.put("nickName", member.getNickName());
        cv.put("objectId", member.getObjectId());
        cv.put("objectType", member.getObjectType());
        // Matches on emAccount and rewrites every column, including emAccount itself with the same
        // value. Returns true when a row changed.
        return db.update(TB_EM_GROUPS_MEMBERS, cv, "emAccount=?", new String[]{member.getEmAccount()}) > 0;
    }

    /**
     * 通过emAccount获取群组成员
     * @param emAccount
     * @return
     */
    public QueryGroupMemberList.GroupMembers queryGroupsMembersByEmAccount(String emAccount) {
        // Keeps the last row read. Since emAccount is unique, there is at most one row, and the
        // result is null when none exists.
        String sql = "select * from em_groups_members where emAccount= ?";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(emAccount)});
        QueryGroupMemberList.GroupMembers item = null;
        while (cursor.moveToNext()) {
            item = new QueryGroupMemberList.GroupMembers();
            item.setId(cursor.getInt(cursor.getColumnIndex("id")));
            item.setEmAccount(cursor.getString(cursor.getColumnIndex("emAccount")));
            item.setFaceImageUrl(cursor.getString(cursor.getColumnIndex("faceImageUrl")));
            item.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));
            item.setObjectId(cursor.getInt(cursor.getColumnIndex("objectId")));
            item.setObjectType(cursor.getString(cursor.getColumnIndex("objectType")));
        }
        cursor.close();
        return item;
    }

    /**
     * 保存或更新群组成员
     * @param member
     */
    public synchronized void saveOrUpdateGroupsMembers(QueryGroupMemberList.GroupMembers member){
        // Synchronized on the shared instance, so two callers cannot both see no row and both try
        // to insert. This holds only against other synchronized methods, not the unsynchronized
        // save and update calls.
        if (queryGroupsMembersByEmAccount(member.getEmAccount()) == null){
            saveGroupMembers(member);
        } else {
            updateGroupsMembers(member);
        }
    }

    /**
     * 保存群组基础信息到数据库
     */
    public void saveGroupsBasicInfoBean(GroupsBasicInfoListBean.GroupsBasicInfoBean groupsItem) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("emId",groupsItem.getEmId());
            cv.put("id", groupsItem.getId());
            cv.put("deleteFlag", groupsItem.getDeleteFlag());
            cv.put("imageUrl", groupsItem.getImageUrl());
            cv.put("name", groupsItem.getName());
            cv.put("type", groupsItem.getType());
            cv.put("isOwner", groupsItem.getIsOwer());
            cv.put("memberCount", groupsItem.getMemberCount());
            // emId is unique, so inserting a group that is already stored fails silently with -1
            // from insert.
            db.insert(TB_EM_GROUPS, null, cv);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 更新群组基本信息
     */
    public boolean updateGroupsBasicItem(GroupsBasicInfoListBean.GroupsBasicInfoBean groupsItem){
        ContentValues cv = new ContentValues();
        cv.put("isOwner", groupsItem.getIsOwer());
        cv.put("type", groupsItem.getType());
        cv.put("deleteFlag", groupsItem.getDeleteFlag());
        cv.put("imageUrl", groupsItem.getImageUrl());
        cv.put("name", groupsItem.getName());
        cv.put("memberCount", groupsItem.getMemberCount());
        cv.put("emId",groupsItem.getEmId());
        cv.put("id", groupsItem.getId());
        // Matches on emId and also writes emId back unchanged, so the key stays the same.
        return db.update(TB_EM_GROUPS, cv, "emId=?", new String[]{groupsItem.getEmId()})>0;
    }

    /**
     * 根据环信id获取群组的基本消息
     * @param emId
     * @return
     */
    public GroupsBasicInfoListBean.GroupsBasicInfoBean queryGroupsBasicInfoBeanByEmId(String emId) {
        // Returns null without querying when emId is null or empty. saveOrUpdateGroupsItem then
        // takes the insert path for such a group.
        GroupsBasicInfoListBean.GroupsBasicInfoBean item = null;
        if (!TextUtils.isEmpty(emId)) {
            Cursor cursor = db.query(TB_EM_GROUPS, null, "emId=?", new String[]{emId}, null, null, null, null);
            while (cursor.moveToNext()) {
                item = new GroupsBasicInfoListBean.GroupsBasicInfoBean();
                item.setEmId(cursor.getString(cursor.getColumnIndex("emId")));
                item.setDeleteFlag(cursor.getInt(cursor.getColumnIndex("deleteFlag")));
                item.setType(cursor.getInt(cursor.getColumnIndex("type")));
                item.setIsOwer(cursor.getInt(cursor.getColumnIndex("isOwner")));
                item.setId(cursor.getInt(cursor.getColumnIndex("id")));
                item.setImageUrl(cursor.getString(cursor.getColumnIndex("imageUrl")));
                item.setName(cursor.getString(cursor.getColumnIndex("name")));
                item.setMemberCount(cursor.getInt(cursor.getColumnIndex("memberCount")));
            }
            cursor.close();
        }
        return item;
    }
    /**
     * Same check-then-insert-or-update pattern as the member method, serialized on the instance
     * for the same reason.
     */
    public synchronized void saveOrUpdateGroupsItem(GroupsBasicInfoListBean.GroupsBasicInfoBean groupsItem){
       if (queryGroupsBasicInfoBeanByEmId(groupsItem.getEmId()) == null) {
           saveGroupsBasicInfoBean(groupsItem);
       } else {
           updateGroupsBasicItem(groupsItem);
       }
    }

    /**
     * Defines the schema. Every statement uses "if not exists", so running them again leaves
     * existing tables, indexes and data in place.
     */
    private static class DBOpenHelper extends SQLiteOpenHelper {
        /**
         * user_name is unique, which lets the user search return at most one row and makes a
         * duplicate insert fail.
         */
        private static final String DB_EM_USER = "create table if not exists em_user (_id INTEGER PRIMARY KEY AUTOINCREMENT,user_name text unique,nick_name text,object_id integer,object_type text,face_image_url text);";
        /**
         * object_id defaults to 0; create_time is required and holds the timestamp as text.
         */
        private static final String DB_NEW_LIFE = "create table if not exists new_notify (_id INTEGER PRIMARY KEY,user_id INTEGER NOT NULL,action_type VARCHAR(128) NOT NULL,object_id INTEGER NOT NULL DEFAULT 0,read_status INTEGER NOT NULL DEFAULT 0, pro1 VARCHAR(512),create_time VARCHAR(32) NOT NULL)";
        private static final String DB_EM_GROUPS = "create table if not exists " +
                                                    "em_groups (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                    "emId text unique," +
                                                    "deleteFlag integer," +
                                                    "id integer," +
                                                    "imageUrl text," +
                                                    "name text," +
                                                    "memberCount integer," +
                                                    "type integer," +
                                                    "isOwner integer" +
                                                    ");";
        private static final String DB_EM_GROUPS_MEMBERS = "create table if not exists " +
                                                        "em_groups_members (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                        "emAccount text unique," +
                                                        "faceImageUrl text," +
                                                        "id integer," +
                                                        "nickName text," +
                                                        "objectId integer ," +
                                                        "objectType text);";

        /**
         * Allows each combination of user, action type and object to be stored only once, which
         * makes notification inserts idempotent.
         */
        private static final String NEW_NOTIFY_UNIQUE_INDEX = "CREATE UNIQUE index if not exists type_id_unique ON new_notify (user_id, action_type, object_id);";
        public DBOpenHelper(Context context, String name,
                            SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        /**
         * The index is created right after new_notify because it refers to that table.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(DB_EM_USER);
            db.execSQL(DB_NEW_LIFE);
            db.execSQL(NEW_NOTIFY_UNIQUE_INDEX);
            db.execSQL(DB_EM_GROUPS);
            db.execSQL(DB_EM_GROUPS_MEMBERS);
        }

        /**
         * Reruns onCreate, so tables and the index missing from an older file get created.
         * Example: a version 2 file opened at version 3 calls onUpgrade(db, 2, 3), which creates
         * only what is absent and does not alter columns of existing tables.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {
            this.onCreate(db);
        }
    }
}
