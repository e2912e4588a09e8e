package com.dradelio.mobsite.getway.domain.protocol.topic.model;

import java.io.Serializable;

public class PicInfo implements Serializable {
}
