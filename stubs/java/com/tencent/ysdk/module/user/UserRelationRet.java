// Plain stand-in for YSDK's relation result (Tencent's sign-in SDK, not served by a registry).
package com.tencent.ysdk.module.user;

import java.util.ArrayList;
import java.util.List;

public class UserRelationRet {
    public int ret;
    public List<PersonInfo> persons = new ArrayList<>();
}
