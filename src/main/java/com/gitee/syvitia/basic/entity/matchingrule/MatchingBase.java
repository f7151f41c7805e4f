/*
 * Serializable bean that holds a rule type and a database host address and port, set and read only
 * through plain getters and setters. The data-time, master-slave and read-write rule classes
 * extend it to share these three fields.
 */
package com.gitee.syvitia.basic.entity.matchingrule;

import java.io.Serializable;

public class MatchingBase implements Serializable
{
    /**
     * serialVersionUID long
     */
    private static final long serialVersionUID = 1L;
    private String ruleType;
    private String dataBaseIp;
    private Integer dataBasePort;

    public MatchingBase()
    {
    }

    public String getRuleType()
    {
        return ruleType;
    }

    public void setRuleType(String ruleType)
    {
        this.ruleType = ruleType;
    }

    public String getDataBaseIp()
    {
        return dataBaseIp;
    }

    public void setDataBaseIp(String dataBaseIp)
    {
        this.dataBaseIp = dataBaseIp;
    }

    public Integer getDataBasePort()
    {
        return dataBasePort;
    }

    public void setDataBasePort(Integer dataBasePort)
    {
        this.dataBasePort = dataBasePort;
    }

}
