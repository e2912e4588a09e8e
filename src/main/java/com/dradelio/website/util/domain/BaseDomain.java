package com.dradelio.website.util.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Base of the stored records: id, the valid flag yn, and the times the record was created and last
 * modified. All stay null until set.
 */
public class BaseDomain implements Serializable {

    protected Long id;

    protected Integer yn;

    protected Date created;

    protected Date modified;

    public Date getCreated() {
        return created;
    }

    public Long getId() {
        return id;
    }

    public Date getModified() {
        return modified;
    }

    public Integer getYn() {
        return yn;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }

    public void setYn(Integer yn) {
        this.yn = yn;
    }
}
