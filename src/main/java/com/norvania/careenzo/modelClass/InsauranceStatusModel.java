package com.norvania.careenzo.modelClass;

import com.norvania.careenzo.pojoClasses.Reply;

/** Reply of getInsuranceStatus. */
public class InsauranceStatusModel extends Reply
{
}
