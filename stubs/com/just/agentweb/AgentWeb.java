// Stand-in for the AgentWeb library (not served by any registry here): the type only.
package com.just.agentweb;

public class AgentWeb {
}
