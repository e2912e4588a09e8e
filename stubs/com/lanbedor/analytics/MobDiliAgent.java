package com.lanbedor.analytics;

public class MobDiliAgent {
}
