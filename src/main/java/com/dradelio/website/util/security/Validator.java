package com.dradelio.website.util.security;

public class Validator {
}
