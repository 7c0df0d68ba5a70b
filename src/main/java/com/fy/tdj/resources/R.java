package com.fy.tdj.resources;

public final class R {
}
