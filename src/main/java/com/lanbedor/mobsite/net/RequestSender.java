package com.lanbedor.mobsite.net;

public class RequestSender {
}
