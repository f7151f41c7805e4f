/*
 * Empty serializable bean that, unlike its sibling rule classes, does not extend the shared base.
 */
package com.gitee.syvitia.basic.entity.matchingrule;

import java.io.Serializable;

public class MatchingPrimaryForeign implements Serializable
{
    /**
     * serialVersionUID long
     */
    private static final long serialVersionUID = 1L;

    public MatchingPrimaryForeign()
    {
    }
}
