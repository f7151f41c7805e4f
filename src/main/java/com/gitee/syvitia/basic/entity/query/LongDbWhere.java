/*
 * Describes one condition on a field: a where key, a join key, an operator type stored as the name
 * of a LongDbWhereType constant, a start value and, for a range, an end value and a class. A
 * static where() factory creates the condition, and an operator method such as is, in, between or
 * like is then chained to set the type and values. Each operator method overwrites type, so the
 * last one called decides it. or() attaches alternative conditions, and eq() takes no value but
 * marks the condition as a join condition.
 */
package com.gitee.syvitia.basic.entity.query;

import com.gitee.syvitia.basic.enums.where.LongDbWhereType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class LongDbWhere
{
    // 存储名字
    private String              whereKey;
    // 连接key
    private String              joinKey;
    // 查询类型
    private String              type;

    private Object              startValue;

    private Object              endValue;
    // or关联的其他查询条件
    private List<LongDbWhere>   orWheres    = new ArrayList<LongDbWhere>();
    // 是否join类型的查询
    private boolean             isJoin      = false;
    // 表字段匹配
    private boolean tableMatching = false;
    /**
     * Set only by between; the other operator methods leave it unchanged.
     */
    private Class cls;
    public  LongDbWhere()
    {
        
    }

    public LongDbWhere(String whereKey)
    {
        this.whereKey = whereKey;
        // With a single key, joinKey defaults to whereKey, so both keys hold the same name unless
        // the two-argument constructor is used.
        this.joinKey = whereKey;
    }

    public LongDbWhere(String whereKey, String joinKey)
    {
        this.whereKey = whereKey;
        this.joinKey = joinKey;
    }

    public static LongDbWhere where(String whereKey)
    {
        return new LongDbWhere(whereKey);
    }

    public static LongDbWhere where(String whereKey, String joinKey)
    {
        return new LongDbWhere(whereKey, joinKey);
    }

    public LongDbWhere is(Object value)
    {
        this.startValue = value;
        this.type = LongDbWhereType.is.name();
        return this;
    }

    /**
     * Unlike the other operators, eq takes no value: it sets isJoin and leaves startValue
     * unchanged.
     */
    public LongDbWhere eq()
    {
        this.type = LongDbWhereType.eq.name();
        this.isJoin = true;
        return this;
    }

    public LongDbWhere in(Collection<?> object)
    {
        List<Object> startList = new ArrayList<Object>();
        // Values accumulate across calls to in(): a new list is built, any existing startValue is
        // copied into it first, and then the new values are appended. For in(1, 2) followed by
        // in(3), startValue ends as [1, 2, 3]. startValue must be null or a List when in() is
        // called, because the existing value is cast to List.
        if (null == this.startValue)
        {
            this.startValue = startList;
        }
        else
        {
            startList.addAll((List<Object>) this.startValue);
        }
        startList.addAll(object);
        this.startValue = startList;
        this.type = LongDbWhereType.in.name();
        return this;
    }

    public LongDbWhere in(Object... object)
    {
        // Accumulates values the same way as the collection form, after wrapping the varargs array
        // with Arrays.asList; calling in() with no arguments adds no values but still sets the
        // type.
        List<Object> startList = new ArrayList<Object>();
        if (null == this.startValue)
        {
            this.startValue = startList;
        }
        else
        {
            startList.addAll((List<Object>) this.startValue);
        }
        startList.addAll(Arrays.asList(object));
        this.startValue = startList;
        this.type = LongDbWhereType.in.name();
        return this;
    }

    /**
     * Stores both bounds and the value class together; this is the only operator that sets
     * endValue.
     */
    public LongDbWhere between(Object startObject, Object endObject,Class cls)
    {
        this.startValue = startObject;
        this.endValue = endObject;
        this.type = LongDbWhereType.between.name();
        this.cls =cls;
        return this;
    }

    public LongDbWhere like(Object object)
    {
        this.startValue = object;
        this.type = LongDbWhereType.like.name();
        return this;
    }

    public LongDbWhere large(Object object)
    {
        this.startValue = object;
        this.type = LongDbWhereType.large.name();
        return this;
    }

    public LongDbWhere largeq(Object object)
    {
        this.startValue = object;
        this.type = LongDbWhereType.largeq.name();
        return this;
    }

    public LongDbWhere small(Object object)
    {
        this.startValue = object;
        this.type = LongDbWhereType.small.name();
        return this;
    }

    public LongDbWhere smallq(Object object)
    {
        this.startValue = object;
        this.type = LongDbWhereType.smallq.name();
        return this;
    }

    public LongDbWhere or(LongDbWhere... dbWhere)
    {
        // Appends rather than replaces, so repeated or() calls add up; null elements in the array
        // are kept.
        this.orWheres.addAll(Arrays.asList(dbWhere));
        return this;
    }

    public LongDbWhere tableMatching(boolean tableMatching)
    {
        this.tableMatching = tableMatching;
        return this;
    }

    public String getWhereKey()
    {
        return whereKey;
    }

    public void setWhereKey(String whereKey)
    {
        this.whereKey = whereKey;
    }

    public Object getStartValue()
    {
        return startValue;
    }

    public void setStartValue(Object startValue)
    {
        this.startValue = startValue;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public List<LongDbWhere> getOrWheres()
    {
        return orWheres;
    }

    public void setOrWheres(List<LongDbWhere> orWheres)
    {
        this.orWheres = orWheres;
    }

    public Object getEndValue()
    {
        return endValue;
    }

    public void setEndValue(Object endValue)
    {
        this.endValue = endValue;
    }

    public String getJoinKey()
    {
        return joinKey;
    }

    public void setJoinKey(String joinKey)
    {
        this.joinKey = joinKey;
    }

    public boolean isJoin()
    {
        return isJoin;
    }

    public void setJoin(boolean isJoin)
    {
        this.isJoin = isJoin;
    }

    public boolean isTableMatching()
    {
        return tableMatching;
    }

    public void setTableMatching(boolean tableMatching)
    {
        this.tableMatching = tableMatching;
    }

    public Class getCls()
    {
        return cls;
    }

    public void setCls(Class cls)
    {
        this.cls = cls;
    }

}
