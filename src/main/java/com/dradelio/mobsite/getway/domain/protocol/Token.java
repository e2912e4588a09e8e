package com.dradelio.mobsite.getway.domain.protocol;

import java.io.Serializable;

public class Token implements Serializable {
}
