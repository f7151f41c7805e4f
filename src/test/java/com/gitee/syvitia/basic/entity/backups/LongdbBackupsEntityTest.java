/*
 * Checks that a backup entity survives a fastjson round trip with its method name, parameter
 * classes and argument objects, each argument coming back as its recorded class.
 */
package com.gitee.syvitia.basic.entity.backups;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.gitee.syvitia.basic.Person;
import com.gitee.syvitia.basic.constant.LongDbConstant;
import com.gitee.syvitia.basic.entity.update.LongDbUpdate;

public class LongdbBackupsEntityTest {

	@Test
	public void storedCallGivesArgumentsOfRecordedClasses() {
		LongdbBackupsEntity backup = new LongdbBackupsEntity();
		backup.setMethodName(LongDbConstant.longdbActuatorUpdate);
		backup.setParamClas(new Class[] {Person.class, LongDbUpdate.class});
		LongDbUpdate update = new LongDbUpdate();
		update.set("age", 31);
		backup.setParamObject(new Object[] {new Person("龙", 30, new Date(1000L)), update});

		// Serialises and then parses with fastjson; the casts below succeed only if the stored
		// paramClas turned the arguments back into Person and LongDbUpdate.
		LongdbBackupsEntity stored = JSON.parseObject(JSON.toJSONString(backup), LongdbBackupsEntity.class);
		Object[] params = stored.getParamObject();
		Person person = (Person) params[0];
		assertEquals("龙", person.getName());
		assertEquals(1000L, person.getBirthday().getTime());
		assertEquals(31, ((LongDbUpdate) params[1]).getUpdateMap().get("age"));
	}
}
