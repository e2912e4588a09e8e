package com.dradelio.website.util.domain;

import java.io.Serializable;

public class BaseDomain implements Serializable {
}
