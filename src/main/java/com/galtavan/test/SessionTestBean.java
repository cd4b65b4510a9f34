package com.galtavan.test;

/**
 * This is the bean class of the SessionTest bean: the container calls its
 * business method through the SessionTest wrapper.
 */
public class SessionTestBean
{
    /**
     * Business method andateALaChucha
     */
    public String andateALaChucha()
    {
        return "Andate a la chucha";
    }
}
