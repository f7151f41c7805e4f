/*
 * Extends the base rule bean with a related database name, a related table name and a
 * time-partition string. Together with the inherited type, host and port, these form one
 * serializable rule record.
 */
package com.gitee.syvitia.basic.entity.matchingrule;

public class MatchingDataTime extends MatchingBase
{
    /**
     * serialVersionUID long
     */
    private static final long serialVersionUID = 1L;
    private String relationDataBase;
    private String relationTableName;
    /**
     * Stored exactly as given; no format is checked in this class.
     */
    private String timePartition;

    public MatchingDataTime()
    {
    }

    public String getRelationTableName()
    {
        return relationTableName;
    }

    public void setRelationTableName(String relationTableName)
    {
        this.relationTableName = relationTableName;
    }

    public String getTimePartition()
    {
        return timePartition;
    }

    public void setTimePartition(String timePartition)
    {
        this.timePartition = timePartition;
    }

    public String getRelationDataBase()
    {
        return relationDataBase;
    }

    public void setRelationDataBase(String relationDataBase)
    {
        this.relationDataBase = relationDataBase;
    }

}
