/*
 * Describes one join for a query: the left and right table names, the ON conditions, any extra AND
 * conditions and a column alias map. An instance is built fluently: join() creates it, then on(),
 * and() and alias() each add to it and return the same object so calls can chain.
 * LongDbQuery.joinWhere rejects an instance whose table names are blank or whose ON list is empty,
 * so on() must be called before the join is added there.
 */
package com.gitee.syvitia.basic.entity.query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongDbJoinWhere
{
    // join左边的表
    private String           whereTableName;
    // join右边的表
    private String           joinTableName;
    // on where查询条件
    private List<LongDbWhere> onWhereList = new ArrayList<LongDbWhere>();
    // and where其他查询条件
    private List<LongDbWhere> andWhereList = new ArrayList<LongDbWhere>();
    // 选取指定的列
    private Map<String, String> aliasMap = new HashMap<String, String>();

    public LongDbJoinWhere()
    {

    }

    public LongDbJoinWhere(String whereTableName, String joinTableName)
    {
        this.whereTableName = whereTableName;
        this.joinTableName = joinTableName;
    }

    /**
     * Static factory equal to the two-argument constructor, so a chain can start with join(left,
     * right).
     */
    public static LongDbJoinWhere join(String whereTableName, String joinTableName)
    {
        return new LongDbJoinWhere(whereTableName, joinTableName);
    }

    public LongDbJoinWhere on(LongDbWhere dbWhere)
    {
        // A null argument is stored as a null entry.
        onWhereList.add(dbWhere);
        return this;
    }

    /**
     * 添加and查询条件
     * 
     * @param dbWhere
     * @return
     */
    public LongDbJoinWhere and(LongDbWhere dbWhere)
    {
        // Null and duplicate conditions are appended as given; nothing is checked here.
        andWhereList.add(dbWhere);
        return this;
    }

    /**
     * aliasMap中，key来自whereTable,value来自joinTable
     * 按顺序两两成对：奇数位为key，偶数位为value
     * 
     * @param columns
     * @return
     */
    public LongDbJoinWhere alias(String... columns)
    {
        String key = null;
        // start tracks the position within each pair: at 1 the column is held as the key, at 2 it
        // is stored under that key, and then it wraps back to 1. For alias("a","b","c") the map
        // gets a->b, and "c" is held as a key but is never stored because no partner follows it.
        int start = 1;
        for (String column : columns)
        {
            if (start > 2)
            {
                start = 1;
            }
            if (start == 1)
            {
                key = column;
            }
            else
            {
                // A repeated key replaces the earlier value, following Map.put.
                aliasMap.put(key, column);
            }
            start++;
        }
        return this;
    }

    /**
     * aliasMap中，key来自whereTable,value来自joinTable
     * 
     * @param key
     * @param value
     * @return
     */
    public LongDbJoinWhere alias(String key, String value)
    {
        aliasMap.put(key, value);
        return this;
    }

    /**
     * 
     * @param aliasMap
     * 
     * <pre>
     * Map<String, String> columns = new HashMap<String, String>();
     * columns.put("roleId", "roleId");
     * columns.put("roleId1", "rs_roleId1");
     * columns.put("roleName", "rs_roleName");
     * </pre>
     * 
     * @return
     */
    public LongDbJoinWhere alias(Map<String, String> aliasMap)
    {
        // Merges into the existing map instead of replacing it; an entry with an existing key
        // takes the new value.
        this.aliasMap.putAll(aliasMap);
        return this;
    }

    public String getWhereTableName()
    {
        return whereTableName;
    }

    public void setWhereTableName(String whereTableName)
    {
        this.whereTableName = whereTableName;
    }

    public String getJoinTableName()
    {
        return joinTableName;
    }

    public void setJoinTableName(String joinTableName)
    {
        this.joinTableName = joinTableName;
    }

    public List<LongDbWhere> getOnWhereList()
    {
        return onWhereList;
    }

    public void setOnWhereList(List<LongDbWhere> onWhereList)
    {
        this.onWhereList = onWhereList;
    }

    public List<LongDbWhere> getAndWhereList()
    {
        return andWhereList;
    }

    public void setAndWhereList(List<LongDbWhere> andWhereList)
    {
        this.andWhereList = andWhereList;
    }

    public Map<String, String> getAliasMap()
    {
        return aliasMap;
    }

    public void setAliasMap(Map<String, String> aliasMap)
    {
        this.aliasMap = aliasMap;
    }

}
