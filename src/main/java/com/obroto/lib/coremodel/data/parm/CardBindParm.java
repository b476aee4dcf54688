/*
 * Carries card binding input as id, name, token, a limit and an otherEp value, which are set and
 * read through plain accessors.
 */
package com.obroto.lib.coremodel.data.parm;

public final class CardBindParm {
    private String id;
    /**
     * The boxed Double and Integer stay null until set, so unboxing an unset limit or otherEp
     * throws NullPointerException.
     */
    private Double limit;
    private String name;
    private Integer otherEp;
    private String token;

    public final String getId() {
        return id;
    }

    public final Double getLimit() {
        return limit;
    }

    public final String getName() {
        return name;
    }

    public final Integer getOtherEp() {
        return otherEp;
    }

    public final String getToken() {
        return token;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLimit(Double limit) {
        this.limit = limit;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOtherEp(Integer otherEp) {
        this.otherEp = otherEp;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
