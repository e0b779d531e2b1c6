/*
 * Checks the age clock that AgeProcedure advances each player tick: 1000 ticks make one hour, and
 * counters carry into days and years while any overshoot of t is kept.
 */
package com.brinoza.levlrs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.brinoza.levlrs.procedures.AgeProcedure;

/** Every player tick advances the age clock. */
class AgeTest extends HostTest {
	@Test
	void thousandTicksMakeOneHourOnBothSides() {
		start();
		run("join Alex", "tick 1000");
		// After 1000 ticks both the server and the client copy must read one hour, with t back at
		// 0.
		assertEquals("0y 0d 1h", vars(serverPlayer()).age);
		assertEquals("0y 0d 1h", vars(clientPlayer()).age);
		assertEquals(0, vars(serverPlayer()).t);
	}

	@Test
	void ticksCarryIntoHoursDaysAndYearsKeepingTheOvershoot() {
		start();
		run("join Alex");
		LevlrsModVariables.PlayerVariables age = vars(serverPlayer());
		age.t = 1002.5;
		age.h = 23;
		age.d = 364;
		age.y = 2;
		// One tick takes t from 1002.5 to 1003.5, which passes 1000 and leaves 3.5. h goes from 23
		// to 24 and wraps to 0, d goes from 364 to 365 and wraps to 0, and y becomes 3.
		AgeProcedure.executeProcedure(deps(serverPlayer()));
		assertEquals("3.5 0.0 0.0 3.0 3y 0d 0h", age.t + " " + age.h + " " + age.d + " " + age.y + " " + age.age);
		age.t = 998;
		age.h = 23;
		// Here 998 plus one tick is 999, still below 1000, so h stays 23 and only the age text
		// changes, to 23h.
		AgeProcedure.executeProcedure(deps(serverPlayer()));
		assertEquals("999.0 23.0 3y 0d 23h", age.t + " " + age.h + " " + age.age);
	}
}
